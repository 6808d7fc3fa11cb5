/*
 * Declares the binder operations for setting up a native ad loader: registering listeners for an
 * ad unit, setting native options, a correlator and an ad listener, and fetching a request
 * listener.
 */
package ads.client;

import android.os.IInterface;

public interface AdLoaderBuilder extends IInterface {
    void registerAdListeners(String adUnitId, adshared.UnifiedNativeAdListener unifiedListener, adshared.NativeContentAdListener contentListener);

    void setNativeOptions(adshared.NativeAdOptions nativeAdOptions);

    AdRequestListener getRequestListener();

    void setCorrelator(adshared.Correlator correlator);

    void setAdListener(AdListener adListener);
}
