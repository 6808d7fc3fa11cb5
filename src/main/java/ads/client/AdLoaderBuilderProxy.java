/*
 * Client-side binder proxy that implements AdLoaderBuilder by packing each call into a Parcel and
 * sending it to the wrapped binder. Each setter obtains a request parcel, writes its arguments in
 * a fixed order and sends it with its own transaction code without reading a reply.
 * getRequestListener is the one call that waits for a reply and turns a binder from it into a
 * listener. The remote side reads arguments by that order and code, so changing either breaks the
 * call.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import androidx.core.content.Ggx.PZUSTGsiYswUV;

import adshared.ParcelHelper;

public final class AdLoaderBuilderProxy extends com.google.android.gms.internal.measurement.BaseProxy implements AdLoaderBuilder {
    public AdLoaderBuilderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoaderBuilder", 3);
    }

    @Override // ads.client.AdLoaderBuilder
    public final void registerAdListeners(String adUnitId, adshared.UnifiedNativeAdListener unifiedNativeAdListener, adshared.NativeContentAdListener nativeContentAdListener) {
        Parcel data = obtainRequest();
        data.writeString(adUnitId);
        ParcelHelper.writeInterface(data, unifiedNativeAdListener);
        ParcelHelper.writeInterface(data, nativeContentAdListener);
        transactWithoutReply(data, 5);
    }

    @Override // ads.client.AdLoaderBuilder
    public final void setNativeOptions(adshared.NativeAdOptions nativeAdOptions) {
        Parcel data = obtainRequest();
        ParcelHelper.writeParcelable(data, nativeAdOptions);
        transactWithoutReply(data, 6);
    }

    @Override // ads.client.AdLoaderBuilder
    public final AdRequestListener getRequestListener() {
        AdRequestListener listener;
        // Code 1 is sent with no arguments, and the first value read from the reply is the
        // listener's binder.
        Parcel reply = transactWithReply(obtainRequest(), 1);
        IBinder binder = reply.readStrongBinder();
        // A null binder in the reply gives a null listener instead of a proxy.
        if (binder == null) {
            listener = null;
        } else {
            String descriptor = PZUSTGsiYswUV.EuQkzxwQ;
            IInterface localInterface = binder.queryLocalInterface(descriptor);
            // When the binder lives in this process, queryLocalInterface returns the real object
            // and it is used directly; otherwise a proxy built with the same descriptor wraps the
            // binder.
            listener = localInterface instanceof AdRequestListener ? (AdRequestListener) localInterface : new AdRequestListenerProxy(binder, descriptor, 3);
        }
        // The reply is recycled on both paths before returning; the returned listener holds the
        // binder, not the parcel.
        reply.recycle();
        return listener;
    }

    @Override // ads.client.AdLoaderBuilder
    public final void setCorrelator(adshared.Correlator correlator) {
        Parcel data = obtainRequest();
        ParcelHelper.writeInterface(data, correlator);
        transactWithoutReply(data, 10);
    }

    @Override // ads.client.AdLoaderBuilder
    public final void setAdListener(AdListener adListener) {
        Parcel data = obtainRequest();
        ParcelHelper.writeInterface(data, adListener);
        transactWithoutReply(data, 2);
    }
}
