/*
 * A binder proxy that tags calls on the wrapped binder with the IAdLoaderBuilderCreator descriptor
 * and adds no methods of its own.
 */
package ads.client;

import android.os.IBinder;

public final class AdLoaderBuilderCreatorProxy extends com.google.android.gms.internal.measurement.BaseProxy {
    public AdLoaderBuilderCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator", 3);
    }
}
