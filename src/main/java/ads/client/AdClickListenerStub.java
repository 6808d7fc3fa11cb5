package ads.client;

import android.os.Parcel;

import adsupport.BaseBinder;
import com.google.ads.mediation.b_2;

public final class AdClickListenerStub extends BaseBinder implements AdClickListener {
    public final b_2 listener;

    public AdClickListenerStub(b_2 googleListener) {
        super("com.google.android.gms.ads.internal.client.IAdClickListener");
        this.listener = googleListener;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Only code 1 is handled. It forwards to listener.a() and replies with no payload.
        if (code != 1) {
            return false;
        }
        this.listener.a();
        reply.writeNoException();
        return true;
    }
}
