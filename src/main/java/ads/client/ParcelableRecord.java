/*
 * Immutable record of a code, flags, timestamp and label that writes itself into a Parcel as four
 * numbered fields.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import parcelutil.ParcelWriter;

public final class ParcelableRecord extends parcelbase.BaseParcelable {
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelCreator(8);
    public final int code;
    public final int flags;
    public final long timestamp;
    public final String label;

    public ParcelableRecord(int code, int flags, long timestamp, String label) {
        this.code = code;
        this.flags = flags;
        this.label = label;
        this.timestamp = timestamp;
    }

    @Override // parcelbase.BaseParcelable
    public final void writeToParcel(Parcel parcel, int parcelFlags) {
        // Field ids follow the order code, flags, label, timestamp, not the constructor's argument
        // order; the int headers declare 4 bytes and the long header 8, matching the raw value
        // written after each.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.flags);
        ParcelWriter.writeString(parcel, 3, this.label);
        ParcelWriter.writeHeader(parcel, 4, 8);
        parcel.writeLong(this.timestamp);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
