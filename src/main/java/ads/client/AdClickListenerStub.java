/*
 * Binder object under the click-listener descriptor that turns an incoming transaction into a call
 * on the mediation click listener passed to its constructor, which it keeps as its only state.
 */
package ads.client;

import android.os.Parcel;

import adsupport.BaseBinder;
import com.google.ads.mediation.MediationClickListener;

public final class AdClickListenerStub extends BaseBinder implements AdClickListener {
    public final MediationClickListener listener;

    public AdClickListenerStub(MediationClickListener googleListener) {
        super("com.google.android.gms.ads.internal.client.IAdClickListener");
        this.listener = googleListener;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Only code 1 is handled. It forwards to listener.onAdClicked() and replies with no
        // payload.
        if (code != 1) {
            // Other codes are left unhandled.
            return false;
        }
        this.listener.onAdClicked();
        reply.writeNoException();
        return true;
    }
}
