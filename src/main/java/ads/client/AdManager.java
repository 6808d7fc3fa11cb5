/*
 * Declares the remote ad manager contract: lifecycle calls (pause, resume, destroy), loading
 * through tryLoadAd or loadAdWithListener, readiness checks and showing, and setters and getters
 * for the listeners, delegate, device info and video controller.
 */
package ads.client;

import android.os.IInterface;

import adapi.RewardListener;
import adapi.VideoController;

import adshared.OnPaidEventListener;

public interface AdManager extends IInterface {
    void destroy();

    boolean tryLoadAd(AdRequestInfoParcel parcel);

    void setFullScreenListener(AdClickListenerStub listener);

    String getMediationAdapterClassName();

    VideoController getVideoController();

    void setImmersiveMode(boolean immersive);

    AppEventListener getAppEventListener();

    void pause();

    void setOnPaidEventListener(OnPaidEventListener listener);

    void setRewardListener(RewardListener rewardListener);

    AdInfo getAdInfo();

    void resume();

    void loadAdWithListener(AdRequestInfoParcel parcel, AdLoadCallback adLoadCallback);

    void setAdRequestListener(AdLoadListener adLoadListener);

    void setDelegate(AdDelegate delegate);

    void setAdEventListener(AdListener adListener);

    boolean isReady();

    void showAd();

    void setDeviceInfo(DeviceInfo deviceInfo);

    DeviceInfo getDeviceInfo();
}
