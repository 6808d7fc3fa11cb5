/*
 * Builds ad request parcels from app-supplied request data and turns raw binders into typed
 * interfaces for remote ad services. buildRequest merges the request's test-device ids with the
 * runtime RequestConfig, takes the AdMob adapter extras, walks the current stack to find who
 * called a loader's loadAd, and packs these into an AdRequestInfoParcel. asInterface picks its
 * target interface by the type given at construction; the shared instance uses type 0, which falls
 * into the default branch.
 */
package ads.client;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import com.google.ads.mediation.admob.AdMobAdapter;

import adshared.AdOverlayCreator;
import adshared.AdOverlayCreatorProxy;
import adshared.AdOverlayCreatorStub;

import clientutil.ClientUtil;

import config.RequestConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public final class ClientCreator implements clientutil.BinderConverter {
    public static final ClientCreator instance;
    public final int type;

    static {
        instance = new ClientCreator(0);
    }

    public ClientCreator(int type) {
        this.type = type;
    }

    /**
     * Finds the caller from the current thread's stack trace, so the caller is found only when
     * this runs on the same thread and inside the same call chain as the loader's loadAd.
     */
    public static AdRequestInfoParcel buildRequest(Context context, AdRequestData data) {
        boolean isTestDevice;
        String callerClassName;
        // Dereferences data up front, so a null argument fails here with a NullPointerException.
        data.getClass();
        Set set = data.tagSet;
        // An empty tag set becomes null rather than an empty list; otherwise the tags are copied
        // into an unmodifiable list in the set's iteration order.
        List unmodifiableList = !set.isEmpty() ? Collections.unmodifiableList(new ArrayList(set)) : null;
        RequestConfig requestConfig = AdsRuntime.getInstance().requestConfig;
        ClientUtil clientUtil = ClientServices.instance.clientUtil;
        Set testDevices = data.testDeviceIds;
        String deviceId = ClientUtil.getDeviceId(context);
        // The device counts as a test device if its id is in the request's own test ids or,
        // failing that, in the runtime config's list.
        if (!testDevices.contains(deviceId)) {
            requestConfig.getClass();
            if (!new ArrayList(requestConfig.testDeviceIds).contains(deviceId)) {
                isTestDevice = false;
            } else {
                isTestDevice = true;
            }
        } else {
            isTestDevice = true;
        }
        // May be null when the extras hold no bundle under the adapter's class name.
        Bundle bundle = data.extras.getBundle(AdMobAdapter.class.getName());
        Context applicationContext = context.getApplicationContext();
        // Without an application context there is no package name to compare against, so the
        // caller class is left null.
        if (applicationContext != null) {
            String packageName = applicationContext.getPackageName();
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            int index = 0;
            // Finds the class that called one of the SDK's loadAd methods.
            while (true) {
                // Only frames 0 to length-2 are checked, so the frame after a matching loadAd
                // always exists; that next frame, one step further out, is the code that called
                // loadAd. A stack with fewer than two frames gives null.
                int next = index + 1;
                if (next >= stackTrace.length) {
                    callerClassName = null;
                    break;
                }
                StackTraceElement stackTraceElement = stackTrace[index];
                String className = stackTraceElement.getClassName();
                if ("loadAd".equalsIgnoreCase(stackTraceElement.getMethodName()) && (ClientUtil.firstLoaderClass.equalsIgnoreCase(className) || ClientUtil.secondLoaderClass.equalsIgnoreCase(className) || ClientUtil.thirdLoaderClass.equalsIgnoreCase(className) || ClientUtil.fourthLoaderClass.equalsIgnoreCase(className) || ClientUtil.fifthLoaderClass.equalsIgnoreCase(className) || ClientUtil.sixthLoaderClass.equalsIgnoreCase(className))) {
                    callerClassName = stackTrace[next].getClassName();
                    break;
                }
                index = next;
            }
            if (packageName != null) {
                // Keeps at most the first three dot-separated segments: com.example.app.debug
                // becomes com.example.app, while com.example stays as it is.
                StringTokenizer stringTokenizer = new StringTokenizer(packageName, ".");
                StringBuilder sb = new StringBuilder();
                if (stringTokenizer.hasMoreElements()) {
                    sb.append(stringTokenizer.nextToken());
                    for (int remaining = 2; remaining > 0 && stringTokenizer.hasMoreElements(); remaining--) {
                        sb.append(".").append(stringTokenizer.nextToken());
                    }
                    packageName = sb.toString();
                }
                // Callers from the app's own package are not reported.
                if (callerClassName == null || callerClassName.contains(packageName)) {
                    callerClassName = null;
                }
            } else {
                callerClassName = null;
            }
        } else {
            callerClassName = null;
        }
        boolean requestFlag = data.requestFlag;
        RequestConfig runtimeConfig = AdsRuntime.getInstance().requestConfig;
        int requestLevel = data.requestLevel;
        runtimeConfig.getClass();
        // Request levels below -1 are raised to -1; for example -5 becomes -1 and 2 stays 2.
        int max = Math.max(requestLevel, -1);
        String largestString = Collections.max(Arrays.asList(new String[]{null, ""}), new StringComparator());
        ArrayList arrayList = new ArrayList(data.itemList);
        // Tags, items and entries are copied into new lists, so later changes to data do not reach
        // the parcel; the entry list is also made unmodifiable.
        return new AdRequestInfoParcel(8, -1L, bundle, -1, unmodifiableList, isTestDevice, max, false, null, null, null, null, data.extras, data.extraInfo, Collections.unmodifiableList(new ArrayList(data.entryList)), null, callerClassName, requestFlag, null, -1, largestString, arrayList, data.extraOption, null, support.IntValues.of(1), data.extraList);
    }

    /**
     * Each branch returns null for a null binder, returns the in-process object when
     * queryLocalInterface yields one of the expected type, and otherwise wraps the binder in a
     * proxy for that descriptor. Type 0 and any value outside 1 to 5 take the default
     * AdManagerCreator branch.
     */
    @Override // clientutil.BinderConverter
    public final Object asInterface(IBinder binder) {
        IInterface localInterface;
        switch (this.type) {
            default:
                if (binder == null) {
                    return null;
                }
                localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator");
                if (localInterface instanceof AdManagerCreatorProxy) {
                    return (AdManagerCreatorProxy) localInterface;
                }
                return new AdManagerCreatorProxy(binder);
            case 1:
                int overlayToken = AdOverlayCreatorStub.token;
                if (binder == null) {
                    return null;
                }
                localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
                if (localInterface instanceof AdOverlayCreator) {
                    return (AdOverlayCreator) localInterface;
                }
                return new AdOverlayCreatorProxy(binder);
            case 2:
                if (binder == null) {
                    return null;
                }
                localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator");
                if (localInterface instanceof OutOfContextTesterCreatorProxy) {
                    return (OutOfContextTesterCreatorProxy) localInterface;
                }
                return new OutOfContextTesterCreatorProxy(binder, "com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator", 3);
            case 3:
                int offlineToken = adshared.OfflineUtilsCreatorStub.token;
                if (binder == null) {
                    return null;
                }
                localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
                if (localInterface instanceof adshared.OfflineUtilsCreator) {
                    return (adshared.OfflineUtilsCreator) localInterface;
                }
                return new adshared.OfflineUtilsCreatorProxy(binder, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator", 3);
            case 4:
                if (binder == null) {
                    return null;
                }
                localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
                if (localInterface instanceof AdLoaderBuilderCreatorProxy) {
                    return (AdLoaderBuilderCreatorProxy) localInterface;
                }
                return new AdLoaderBuilderCreatorProxy(binder);
            case 5:
                int nativeToken = adshared.NativeAdViewDelegateCreatorStub.token;
                if (binder == null) {
                    return null;
                }
                localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
                if (localInterface instanceof adshared.NativeAdViewDelegateCreator) {
                    return (adshared.NativeAdViewDelegateCreator) localInterface;
                }
                return new adshared.NativeAdViewDelegateCreatorProxy(binder);
        }
    }
}
