/*
 * Immutable ad metadata record (unit id, timestamp, size, extras, app and request ids, content URL
 * and mediation tag) that writes itself into a Parcel as numbered fields.
 */
package ads.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcelutil.ParcelWriter;

public final class AdMetadataParcel extends parcelbase.BaseParcelable {
    public static final Parcelable.Creator<AdMetadataParcel> CREATOR = new ParcelCreator(9);
    public final String adUnitId;
    public final AdSizeParcel adSize;
    public final String appId;
    public final String contentUrl;
    public final Bundle extras;
    public final String mediationTag;
    public final String requestId;
    public final long timestamp;

    public AdMetadataParcel(String adUnitId, long timestamp, AdSizeParcel adSize, Bundle extras, String appId, String requestId, String contentUrl, String mediationTag) {
        this.adUnitId = adUnitId;
        this.timestamp = timestamp;
        this.adSize = adSize;
        this.extras = extras;
        this.appId = appId;
        this.requestId = requestId;
        this.contentUrl = contentUrl;
        this.mediationTag = mediationTag;
    }

    @Override // parcelbase.BaseParcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields go under ids 1 to 8 between the begin and finish calls; the start position
        // returned here must be passed to finishObjectHeader to close the object.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.adUnitId);
        // The long timestamp has no dedicated writer, so a header for id 2 declaring 8 bytes comes
        // before the raw long; the declared size must match the value written.
        ParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeLong(this.timestamp);
        ParcelWriter.writeParcelable(parcel, 3, this.adSize, flags);
        ParcelWriter.writeBundle(parcel, 4, this.extras);
        ParcelWriter.writeString(parcel, 5, this.appId);
        ParcelWriter.writeString(parcel, 6, this.requestId);
        ParcelWriter.writeString(parcel, 7, this.contentUrl);
        ParcelWriter.writeString(parcel, 8, this.mediationTag);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
