/*
 * Answers rewarded-ad service calls without loading anything. loadAd and transaction codes 1 and
 * 14 log an error saying Google Play services is missing or out of date. They then post an
 * OverlayClearRunnable, built with 6 and the caller's callback, to MainThread.HANDLER, so the
 * callback is reached later rather than inside the call. Every other code reads and discards its
 * arguments and replies with a fixed value such as 0, an empty string, an empty Bundle, a null
 * binder or a null string. The setter methods are empty, and codes outside 1 to 16 return false.
 */
package ads.client;

import labels.rewarded.RewardedStrings;

import messages.listener.ListenerStrings;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import tasks.OverlayClearRunnable;
import adutil.AdLogger;
import adutil.MainThread;
import remote.RemoteObject;
import remote.RemoteObjectWrapper;

import adsupport.AdCallback;
import adsupport.BaseBinder;
import adsupport.FullScreenCallback;
import adsupport.ParcelUtils;
import adsupport.RewardOptionsParcel;
import adsupport.RewardedAdLoadCallback;
import adsupport.RewardedAdLoadCallbackProxy;
import adsupport.RewardedAdService;

public final class RewardedAdServiceStub extends BaseBinder implements RewardedAdService {
    /**
     * Assigned 0 in the static block.
     */
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public final void setListener(RemoteObject delegate) {
    }

    @Override
    public final void setCallback(AdServiceCallback callback) {
    }

    @Override
    public final void setAdCallback(AdCallback adCallback) {
    }

    @Override
    public final void loadAd(AdRequestParcel request, FullScreenCallback fullScreenCallback) {
        // Only fullScreenCallback reaches the runnable; the request is ignored.
        AdLogger.e("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        MainThread.HANDLER.post(new OverlayClearRunnable(6, fullScreenCallback));
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Stays null for codes 1 and 14 when the caller sends a null binder, and that null is
        // still handed to OverlayClearRunnable.
        RewardedAdLoadCallback loadCallback = null;
        switch (code) {
            case 1: {
                // The request must be read before the callback binder so the Parcel position lines
                // up with the caller's write order; its value is discarded.
                ParcelUtils.readTyped(data, AdRequestParcel.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    // A same-process object that already implements RewardedAdLoadCallback is used
                    // directly. Otherwise queryLocalInterface gives something else, for example
                    // null for a binder from another process, and the binder is wrapped in a
                    // proxy.
                    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback");
                    if (iInterface instanceof RewardedAdLoadCallback) {
                        loadCallback = (RewardedAdLoadCallback) iInterface;
                    } else {
                        loadCallback = new RewardedAdLoadCallbackProxy(binder);
                    }
                }
                ParcelUtils.finishRead(data);
                AdLogger.e("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
                // The runnable is posted, not run here, and the no-exception reply is written
                // right after.
                MainThread.HANDLER.post(new OverlayClearRunnable(6, loadCallback));
                reply.writeNoException();
                return true;
            }
            case 2: {
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    // The listener is looked up only to accept the argument; nothing is stored.
                    binder.queryLocalInterface(RewardedStrings.INTERFACE_NAME);
                }
                ParcelUtils.finishRead(data);
                reply.writeNoException();
                return true;
            }
            case 3: {
                reply.writeNoException();
                // A fixed 0 follows the no-exception header.
                reply.writeInt(0);
                return true;
            }
            case 4:
                reply.writeNoException();
                // Code 4 answers with an empty string while code 16 answers with null, so callers
                // see two different empty values.
                reply.writeString("");
                return true;
            case 5:
                // The wrapped binder is built and dropped.
                RemoteObjectWrapper.fromBinder(data.readStrongBinder());
                ParcelUtils.finishRead(data);
                reply.writeNoException();
                return true;
            case 6: {
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    binder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdSkuListener");
                }
                ParcelUtils.finishRead(data);
                reply.writeNoException();
                return true;
            }
            case 7: {
                ParcelUtils.readTyped(data, RewardOptionsParcel.CREATOR);
                ParcelUtils.finishRead(data);
                reply.writeNoException();
                return true;
            }
            case 8: {
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener");
                }
                ParcelUtils.finishRead(data);
                reply.writeNoException();
                return true;
            }
            case 9: {
                // A new empty Bundle is made on each call and written after the header, so the
                // reply order matches the other codes.
                Bundle bundle = new Bundle();
                reply.writeNoException();
                ParcelUtils.writeTyped(reply, bundle);
                return true;
            }
            case 10: {
                RemoteObjectWrapper.fromBinder(data.readStrongBinder());
                // Reads a binder then an int, matching the caller's order, and discards both.
                data.readInt();
                ParcelUtils.finishRead(data);
                reply.writeNoException();
                return true;
            }
            case 11: {
                // Codes 11 and 12 behave the same: each reads no arguments and replies with a null
                // binder.
                reply.writeNoException();
                reply.writeStrongBinder(null);
                return true;
            }
            case 12: {
                reply.writeNoException();
                reply.writeStrongBinder(null);
                return true;
            }
            case 13: {
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    binder.queryLocalInterface(ListenerStrings.INTERFACE_NAME);
                }
                ParcelUtils.finishRead(data);
                reply.writeNoException();
                return true;
            }
            case 14: {
                // Code 14 repeats the code 1 path exactly: read the request, resolve the callback,
                // log, post.
                ParcelUtils.readTyped(data, AdRequestParcel.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback");
                    if (iInterface instanceof RewardedAdLoadCallback) {
                        loadCallback = (RewardedAdLoadCallback) iInterface;
                    } else {
                        loadCallback = new RewardedAdLoadCallbackProxy(binder);
                    }
                }
                ParcelUtils.finishRead(data);
                AdLogger.e("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
                MainThread.HANDLER.post(new OverlayClearRunnable(6, loadCallback));
                reply.writeNoException();
                return true;
            }
            case 15:
                // The flag is consumed but not used.
                ParcelUtils.readFlag(data);
                ParcelUtils.finishRead(data);
                reply.writeNoException();
                return true;
            case 16:
                reply.writeNoException();
                reply.writeString(null);
                return true;
            default:
                return false;
        }
    }

    /**
     * Only passes the descriptor to BaseBinder; the class keeps no instance fields of its own.
     */
    public RewardedAdServiceStub(String descriptor) {
        super(descriptor);
    }
}
