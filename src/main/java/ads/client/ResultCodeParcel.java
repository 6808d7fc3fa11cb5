/*
 * Parcelable wrapper around a single int code.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import parcelutil.ParcelWriter;

public final class ResultCodeParcel extends parcelbase.BaseParcelable {
    public static final Parcelable.Creator<ResultCodeParcel> CREATOR = new ParcelCreator(10);
    public final int code;

    public ResultCodeParcel(int code) {
        this.code = code;
    }

    @Override // parcelbase.BaseParcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes only the code, under field id 2 with a 4-byte header; no field 1 is written, so a
        // reader must find the value by id 2.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.code);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
