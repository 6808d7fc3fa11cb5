/*
 * Combines several roles behind one set of untyped fields: it builds a provider graph from an
 * Application, queues deferred operations until a map delegate exists, drives a camera preview
 * that maps a normalized scan frame onto preview pixels, settles the actions posted by a consent
 * web form, and sends a consent request as JSON over HTTP. Each method casts the eight Object
 * fields to the types its own role expects, so one field may hold a provider, a Bundle, a
 * PreviewView or an Activity, depending on the constructor used and the methods called. In the
 * preview role, configure stores the session parameters, start programs the camera and leaves a
 * PreviewInfo in result, and onActivated applies that info to the view; deactivate and
 * onDeactivated undo both steps. In the consent role, handleConsentUrl turns a URL into a queued
 * task that offers the action to this object and to a web view handler, and handleAction closes or
 * updates the form.
 */
package consent.ui;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.JsonReader;
import android.util.JsonWriter;
import android.util.Log;
import android.webkit.WebSettings;

import androidx.appcompat.widget.x1_2;

import availability.ServicesUnavailableException;

import base.BaseContext;

import callbacks.DelegateCallback;

import camera.CameraDevice;
import camera.PreviewSurface;
import camera.PreviewView;
import camera.SessionHost;
import camera.SessionParams;

import com.github.appintro.internal.constants.bonkhSBL;
import com.google.android.gms.maps.SupportMapFragment;

import common.Triple;

import compare.IndexedComparator;

import deferred.ObjectWrapper;
import deferred.PendingOperation;

import device.DeviceInfo;

import diagnostics.PreviewError;
import diagnostics.PreviewInfo;

import errors.WrappedException;

import exec.HandlerExecutor;

import factory.SwitchingProvider;

import geometry.FrameSize;

import inject.ContextProvider;

import binding.ConstantProvider;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;
import java.util.concurrent.Executor;

import listeners.DismissListener;

import maps.MapDelegate;

import mapsetup.MapReadyCallback;
import mapsetup.MapsLoader;

import mapsremote.RemoteCreator;
import mapsremote.RemoteFactory;
import mapsremote.RemoteMapFragment;

import net.galtarel.ui.scanner.camera.preview.CameraPreview;

import org.json.JSONObject;

import overlay.ScanOverlay;

import preview.BackgroundTask;
import preview.PreviewStrategy;

import request.ConsentRequest;

import runnables.ActionTask;

import scanner.ScanController;
import scanner.ZoomListener;

import screen.ScreenInfo;

import strings.keys.ScreenKeys;

import tasks.TaskCallback;

import webview.WebViewActionHandler;

import zoom.ZoomCallback;

public final class ConsentFormController implements SessionHost, ConsentActionHandler, PreviewStrategy {
    /**
     * Created lazily by getInstance under the class lock; once set, every later call returns this
     * same controller, whatever context it is given.
     */
    public static ConsentFormController instance;
    /**
     * Holds this controller or the Application in the constructors and the ScanController in the
     * preview role; in enqueue, a non-null value makes operations run at once instead of being
     * queued.
     */
    public Object owner;
    /**
     * Holds the ContextProvider, the saved Bundle merged by enqueue, the PreviewView or
     * CameraPreview of the preview role, or the object whose startActivity opens browser links.
     */
    public Object host;
    /**
     * Holds a provider, the LinkedList of pending operations, the preview FrameSize, or the
     * Handler wrapped by getExecutor.
     */
    public Object state;
    /**
     * Holds a provider, the source of the delegate callback in enqueue, the PreviewSurface, or the
     * Executor that runs configure_app_assets.
     */
    public Object worker;
    /**
     * Holds a provider, the CameraDevice, the map fragment handed to MapDelegate, or the
     * ActionDispatcher used by handleConsentUrl.
     */
    public Object target;
    /**
     * Holds a provider, the DelegateCallback, the normalized RectF scan frame, or the web view
     * action handler.
     */
    public Object delegate;
    /**
     * Holds a TripleProvider, the PreviewInfo that start leaves for onActivated, or the list of
     * map callbacks waiting for a delegate; clear never resets it.
     */
    public Object result;
    /**
     * Holds the form provider, the Integer display rotation, the Activity used to create the map
     * delegate, or the ConsentForm that handleAction acts on.
     */
    public Object subject;

    public ConsentFormController() {
    }

    /**
     * Builds the provider graph from the application; each provider is handed providers built
     * before it, so the statements cannot be reordered without passing a value that is still
     * unbuilt.
     */
    public ConsentFormController(Application application) {
        owner = this;
        ContextProvider contextProvider = new ContextProvider(application);
        host = contextProvider;
        SingletonProvider appProvider = SingletonProvider.of(new SwitchingProvider(4, contextProvider));
        state = appProvider;
        SingletonProvider staticProvider = SingletonProvider.of(StaticProvider.INSTANCE);
        worker = staticProvider;
        // Passes this controller into the graph, so the component provider built next can reach
        // the instance under construction.
        SwitchingProvider selfFactory = new SwitchingProvider(3, this);
        SingletonProvider componentProvider = SingletonProvider.of(new ComponentProvider(1, selfFactory));
        target = componentProvider;
        PairProvider pairProvider = new PairProvider(contextProvider, appProvider, 1);
        SingletonProvider constantProvider = SingletonProvider.of(new ConstantProvider(6));
        delegate = constantProvider;
        SingletonProvider contextComponent = SingletonProvider.of(new ComponentProvider(0, contextProvider));
        SingletonProvider storeProvider = SingletonProvider.of(new PairProvider(contextProvider, contextComponent, 0));
        TripleProvider tripleProvider = new TripleProvider(contextProvider, appProvider, storeProvider);
        result = tripleProvider;
        Triple triple = new Triple(constantProvider, tripleProvider, appProvider, 28);
        x1_2 widgetProvider = new x1_2(contextProvider, staticProvider, appProvider, componentProvider, pairProvider, triple, constantProvider);
        // The final provider combines the app provider, the widget provider and the component
        // provider, and is the only value subject gets in this constructor.
        subject = SingletonProvider.of(new FormProvider(appProvider, widgetProvider, componentProvider));
    }

    /**
     * Parameter order does not follow field order at the end: subject comes before result.
     */
    public ConsentFormController(Application application, Object host, Object state, Object worker, Object target, Object delegate, Object subject, Object result) {
        // Unlike the one-argument constructor, owner holds the application here, which is what
        // sendRequest casts it to when it reads the user agent.
        this.owner = application;
        this.host = host;
        this.state = state;
        this.worker = worker;
        this.target = target;
        this.delegate = delegate;
        this.subject = subject;
        this.result = result;
    }

    /**
     * Every call takes the class lock, so threads racing on the first call still share one
     * instance; the context is read only on that first call.
     */
    public static ConsentFormController getInstance(BaseContext context) {
        ConsentFormController current;
        synchronized (ConsentFormController.class) {
            if (instance == null) {
                Application applicationContext = (Application) context.getApplicationContext();
                // getClass throws a NullPointerException here when there is no application
                // context, before the constructor is run.
                applicationContext.getClass();
                instance = new ConsentFormController(applicationContext);
            }
            current = instance;
        }
        return current;
    }

    /**
     * Runs the operation at once when owner is set; otherwise adds it to the tail of the list in
     * state, merges the bundle into the saved state and tries to create the delegate. Example: two
     * calls made while owner is null leave both operations queued in call order.
     */
    public void enqueue(Bundle bundle, PendingOperation operation) {
        if (this.owner != null) {
            operation.run();
            return;
        }
        if (this.state == null) {
            this.state = new LinkedList();
        }
        ((LinkedList) this.state).add(operation);
        if (bundle != null) {
            Bundle savedState = (Bundle) this.host;
            if (savedState == null) {
                // The first bundle is cloned so the saved state does not share the caller's
                // object; later bundles are merged with putAll, so a repeated key takes the newer
                // value.
                this.host = (Bundle) bundle.clone();
            } else {
                savedState.putAll(bundle);
            }
        }
        // tryCreateDelegate returns early while delegate is null, so the callback must be copied
        // in from worker before the call.
        this.delegate = (DelegateCallback) this.worker;
        tryCreateDelegate();
    }

    @Override
    public void clear() {
        this.owner = null;
        this.host = null;
        this.state = null;
        this.worker = null;
        this.target = null;
        this.delegate = null;
        this.subject = null;
    }

    @Override
    public boolean matches(SessionParams params) {
        if (params.callback == null || params.camera == null || params.surface == null) {
            return false;
        }
        PreviewView view = (PreviewView) params.view;
        if (view == null || params.previewSize == null || params.frame == null || params.rotation == null) {
            return false;
        }
        PreviewView currentView = (PreviewView) this.host;
        if (currentView != null && !currentView.equals(view)) {
            return false;
        }
        FrameSize previewSize = (FrameSize) params.previewSize;
        FrameSize currentSize = (FrameSize) this.state;
        if (currentSize != null && !currentSize.equals(previewSize)) {
            return false;
        }
        PreviewSurface surface = (PreviewSurface) params.surface;
        PreviewSurface currentSurface = (PreviewSurface) this.worker;
        if (currentSurface != null && !currentSurface.equals(surface)) {
            return false;
        }
        RectF frame = (RectF) params.frame;
        RectF currentFrame = (RectF) this.delegate;
        if (currentFrame != null && !currentFrame.equals(frame)) {
            return false;
        }
        Integer rotation = (Integer) params.rotation;
        Integer currentRotation = (Integer) this.subject;
        if (currentRotation != null && !currentRotation.equals(rotation)) {
            return false;
        }
        return true;
    }

    @Override
    public Executor getExecutor() {
        Handler handler = (Handler) this.state;
        Objects.requireNonNull(handler);
        return new HandlerExecutor(3, handler);
    }

    @Override
    public void configure(SessionParams params) {
        this.owner = (ScanController) params.callback;
        this.host = (PreviewView) params.view;
        this.state = (FrameSize) params.previewSize;
        this.worker = (PreviewSurface) params.surface;
        this.target = (CameraDevice) params.camera;
        this.delegate = (RectF) params.frame;
        this.subject = (Integer) params.rotation;
    }

    @Override
    public void onDeactivated(SessionParams params) {
        CameraPreview cameraPreview = (CameraPreview) this.host;
        cameraPreview.maxZoom = -1;
        ScanOverlay overlay = cameraPreview.overlay;
        overlay.setOnScaleChangeListener(null);
        overlay.setBackgroundHidden(false);
    }

    @Override
    public void deactivate() {
        CameraDevice cameraDevice = (CameraDevice) this.target;
        PreviewError error = cameraDevice.previewError;
        if (error != null) {
            long inactive = System.currentTimeMillis() - error.time;
            if (inactive > 200L) {
                Exception e = new Exception("Inactive preview for " + inactive + "ms", (Exception) error.cause);
                new WrappedException(e);
            }
            cameraDevice.previewError = null;
        }
        // Each camera call has its own try, so a failure while removing the one-shot callback
        // still lets stopPreview run, and teardown always reaches the two resets below.
        try {
            cameraDevice.camera.setOneShotPreviewCallback(null);
        } catch (Exception e) {
        }
        try {
            cameraDevice.camera.stopPreview();
        } catch (Exception e) {
        }
        cameraDevice.callback = null;
        cameraDevice.focusMode = null;
    }

    @Override
    public void runTask(TaskCallback callback) {
        // A new BackgroundTask is built for every call, bound to this controller and the given
        // callback; no task is reused.
        new BackgroundTask(this, 0, callback).execute(new Void[0]);
    }

    @Override
    public boolean handleAction(String action, JSONObject arguments) {
        ConsentForm consentForm = (ConsentForm) this.subject;
        switch (action) {
            case "load_complete": {
                // getAndSet(null) takes the load callback exactly once, so a repeated
                // load_complete finds null and does nothing.
                LoadCallback loadCallback = (LoadCallback) consentForm.loadCallback.getAndSet(null);
                if (loadCallback == null) {
                    return true;
                }
                loadCallback.onLoaded(consentForm);
                return true;
            }
            case "configure_app_assets": {
                ActionRunnable actionRunnable = new ActionRunnable(this, 1);
                ((Executor) this.worker).execute(actionRunnable);
                return true;
            }
            case "browser": {
                String url = arguments.optString("url");
                // An empty url or a missing scheme is only logged and the intent is still tried; a
                // missing activity is caught and logged too, so this action always returns true.
                if (TextUtils.isEmpty(url)) {
                    Log.d("UserMessagingPlatform", "Action[browser]: empty url.");
                }
                Uri uri = Uri.parse(url);
                if (uri.getScheme() == null) {
                    Log.d("UserMessagingPlatform", "Action[browser]: empty scheme: ".concat(String.valueOf(url)));
                }
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    ((ReentrantTaskLock) this.host).startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    Log.d("UserMessagingPlatform", "Action[browser]: can not open url: ".concat(String.valueOf(url)), e);
                    return true;
                }
            }
            case "dismiss": {
                // optString gives an empty string for a missing status. Five signal strings map to
                // 3 and CONSENT_SIGNAL_NOT_REQUIRED maps to 1; any other value breaks out of the
                // labeled block into the error path below.
                String status = arguments.optString("status");
                knownStatus:
                {
                    int consentStatus;
                    switch (status) {
                        case "CONSENT_SIGNAL_NON_PERSONALIZED_ADS":
                        case "personalized":
                        case "CONSENT_SIGNAL_SUFFICIENT":
                        case "CONSENT_SIGNAL_PERSONALIZED_ADS":
                        case "non_personalized":
                            consentStatus = 3;
                            break;
                        case "CONSENT_SIGNAL_NOT_REQUIRED":
                            consentStatus = 1;
                            break;
                        default:
                            break knownStatus;
                    }
                    // The form is torn down in the same order on both paths: the dialog is
                    // dismissed, the presenter is cleared, the lifecycle tracker is unregistered,
                    // and the dismiss listener is taken once.
                    Dialog dialog = consentForm.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                        consentForm.dialog = null;
                    }
                    consentForm.presenter.current = null;
                    ActivityTracker tracker = (ActivityTracker) consentForm.activityTracker.getAndSet(null);
                    if (tracker != null) {
                        tracker.owner.application.unregisterActivityLifecycleCallbacks(tracker);
                    }
                    DismissListener listener = (DismissListener) consentForm.dismissListener.getAndSet(null);
                    if (listener == null) {
                        return true;
                    }
                    // The status is only stored when someone is waiting for the result
                    consentForm.store.preferences.edit().putInt("consent_status", consentStatus).commit();
                    // A null argument tells the listener the form closed with a known status; the
                    // unknown-status path below passes a form error instead.
                    listener.onDismissed(null);
                    return true;
                }
                // Reached only for an unrecognized status; no consent status is stored on this
                // path.
                ConsentError error = new ConsentError(1, "We are getting something wrong with the webview.");
                Dialog dialog = consentForm.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    consentForm.dialog = null;
                }
                consentForm.presenter.current = null;
                ActivityTracker tracker = (ActivityTracker) consentForm.activityTracker.getAndSet(null);
                if (tracker != null) {
                    tracker.owner.application.unregisterActivityLifecycleCallbacks(tracker);
                }
                DismissListener listener = (DismissListener) consentForm.dismissListener.getAndSet(null);
                if (listener == null) {
                    return true;
                }
                listener.onDismissed(error.toFormError());
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public void start() {
        CameraDevice cameraDevice = (CameraDevice) this.target;
        ScanController callback = (ScanController) this.owner;
        PreviewSurface surface = (PreviewSurface) this.worker;
        FrameSize previewSize = (FrameSize) this.state;
        RectF frame = (RectF) this.delegate;
        int rotation = (Integer) this.subject;
        Camera.CameraInfo cameraInfo = cameraDevice.info;
        cameraDevice.callback = callback;
        cameraDevice.previewSize = previewSize;
        // -1 marks a camera without zoom; onActivated copies this value to the preview and
        // onDeactivated writes -1 back.
        int maxZoom = cameraDevice.parameters.isZoomSupported() ? cameraDevice.parameters.getMaxZoom() : -1;
        FrameSize size = cameraDevice.previewSize;
        int width = size.width;
        int height = size.height;
        int left;
        int top;
        int right;
        int bottom;
        // Map the normalized frame onto the preview for the camera facing and display rotation
        if (cameraInfo.facing == 1) {
            // facing 1 is Camera.CameraInfo.CAMERA_FACING_FRONT, whose mirrored image has its own
            // mappings. Any rotation other than 0, 180 or 270 falls into the innermost branch,
            // which is the 90 degree case.
            if (rotation != 0) {
                if (rotation != 180) {
                    if (rotation != 270) {
                        left = Math.round((1.0f - frame.right) * width);
                        top = Math.round(frame.top * height);
                        right = Math.round((1.0f - frame.left) * width);
                        bottom = Math.round(frame.bottom * height);
                    } else {
                        left = Math.round(frame.left * width);
                        top = Math.round((1.0f - frame.bottom) * height);
                        right = Math.round(frame.right * width);
                        bottom = Math.round((1.0f - frame.top) * height);
                    }
                } else {
                    left = Math.round(frame.top * width);
                    top = Math.round(frame.left * height);
                    right = Math.round(frame.bottom * width);
                    bottom = Math.round(frame.right * height);
                }
            } else {
                left = Math.round((1.0f - frame.bottom) * width);
                top = Math.round((1.0f - frame.right) * height);
                right = Math.round((1.0f - frame.top) * width);
                bottom = Math.round((1.0f - frame.left) * height);
            }
        } else if (rotation != 0) {
            if (rotation != 180) {
                if (rotation != 270) {
                    left = Math.round(frame.left * width);
                    top = Math.round(frame.top * height);
                    right = Math.round(frame.right * width);
                    bottom = Math.round(frame.bottom * height);
                } else {
                    left = Math.round((1.0f - frame.right) * width);
                    top = Math.round((1.0f - frame.bottom) * height);
                    right = Math.round((1.0f - frame.left) * width);
                    bottom = Math.round((1.0f - frame.top) * height);
                }
            } else {
                left = Math.round((1.0f - frame.bottom) * width);
                top = Math.round(frame.left * height);
                right = Math.round((1.0f - frame.top) * width);
                bottom = Math.round(frame.right * height);
            }
        } else {
            // Back camera at rotation 0, with frame left 0.25, top 0.1, right 0.75, bottom 0.9 on
            // a 1280 by 720 preview: left 128, top 180, right 1152, bottom 540.
            left = Math.round(frame.top * width);
            top = Math.round((1.0f - frame.right) * height);
            right = Math.round(frame.bottom * width);
            bottom = Math.round((1.0f - frame.left) * height);
        }
        Rect rect = new Rect(left, top, right, bottom);
        // An odd width or height is widened by one pixel toward the origin so both sides are even.
        // Example: left 128 and right 1153 give width 1025, so left becomes 127 and width becomes
        // 1026.
        rect.left = rect.left - (rect.width() % 2);
        rect.top = rect.top - (rect.height() % 2);
        cameraDevice.frameLeft = rect.left;
        cameraDevice.frameTop = rect.top;
        cameraDevice.frameRight = rect.right;
        cameraDevice.frameBottom = rect.bottom;
        // A crop whose longer side is 384 px or more gets scale 2, a smaller one gets 1. Example:
        // 1024 by 360 gives 2, while 300 by 200 gives 1.
        cameraDevice.scale = Math.max(rect.width(), rect.height()) < 384 ? 1 : 2;
        cameraDevice.skipCount = 0;
        cameraDevice.rotation = rotation;
        // Example with sensor orientation 90 and rotation 90: the front formula gives (360 - 180)
        // % 360 = 180, and the back formula gives (90 - 90 + 360) % 360 = 0.
        int displayOrientation = cameraInfo.facing == 1 ? (360 - (cameraInfo.orientation + rotation) % 360) % 360
                : (cameraInfo.orientation - rotation + 360) % 360;
        Camera.Parameters parameters = cameraDevice.parameters;
        List supportedFocusModes;
        // A missing focus list becomes an empty list, so no focus mode is chosen and PreviewInfo
        // still gets a non-null list.
        if (parameters == null || (supportedFocusModes = parameters.getSupportedFocusModes()) == null) {
            supportedFocusModes = Collections.EMPTY_LIST;
        }
        try {
            String focusMode = null;
            cameraDevice.parameters.setPreviewSize(cameraDevice.previewSize.width, cameraDevice.previewSize.height);
            // Modes are tried in this order and the first one the camera supports wins. Example: a
            // camera that supports continuous-video and macro gets continuous-video; if none is
            // supported, focusMode stays null.
            String[] focusModes = {"auto", "continuous-picture", "continuous-video", "macro", "edof"};
            int index = 0;
            while (true) {
                if (index >= 5) {
                    break;
                }
                String mode = focusModes[index];
                if (supportedFocusModes.contains(mode)) {
                    cameraDevice.parameters.setFocusMode(mode);
                    focusMode = mode;
                    break;
                }
                index++;
            }
            cameraDevice.focusMode = focusMode;
            cameraDevice.camera.setParameters(cameraDevice.parameters);
        } catch (Exception unused) {
            try {
                cameraDevice.parameters = cameraDevice.camera.getParameters();
            } catch (Exception ignored) {
            }
            cameraDevice.parameters.setPreviewSize(cameraDevice.previewSize.width, cameraDevice.previewSize.height);
            try {
                cameraDevice.camera.setParameters(cameraDevice.parameters);
            } catch (Exception e) {
                cameraDevice.previewError = new PreviewError(e);
            }
        }
        try {
            cameraDevice.camera.setDisplayOrientation(displayOrientation);
            cameraDevice.camera.setPreviewDisplay(surface.holder);
            cameraDevice.camera.setOneShotPreviewCallback(cameraDevice);
            cameraDevice.camera.startPreview();
        } catch (Exception e) {
            // An error already recorded by the parameter retry is not replaced, so previewError
            // holds the first failure of this start.
            if (cameraDevice.previewError == null) {
                cameraDevice.previewError = new PreviewError(e);
            }
        }
        // Built even when the preview failed to start; onActivated reads it from result.
        this.result = new PreviewInfo(maxZoom, cameraDevice.previewSize, surface.viewSize, cameraDevice.focusMode, cameraDevice.supportedSizes, supportedFocusModes);
    }

    @Override
    public void onActivated(SessionParams params) {
        PreviewView view = (PreviewView) this.host;
        PreviewInfo previewInfo = (PreviewInfo) this.result;
        CameraPreview cameraPreview = (CameraPreview) view;
        ScanOverlay overlay = cameraPreview.overlay;
        FrameSize viewSize = (FrameSize) previewInfo.viewSize;
        FrameSize previewSize = (FrameSize) previewInfo.previewSize;
        String focusMode = (String) previewInfo.focusMode;
        if (!"auto".equals(focusMode) && !"continuous-picture".equals(focusMode) && !"continuous-video".equals(focusMode)) {
            Objects.toString((List) previewInfo.focusModes);
        }
        // Supported sizes are looked at only when the preview has fewer than 384000 pixels and the
        // view has more. Example: 640 by 480 is 307200, and a 1080 by 1920 view is 2073600.
        if (previewSize.width * previewSize.height < 384000 && 384000 < viewSize.width * viewSize.height) {
            List list = (List) previewInfo.supportedSizes;
            if (list != null) {
                if (list.isEmpty()) {
                    list.toString();
                } else {
                    IndexedComparator comparator = new IndexedComparator(2);
                    int minWidth = ((Camera.Size) Collections.min(list, comparator)).width;
                    int maxWidth = ((Camera.Size) Collections.max(list, comparator)).width;
                }
            }
        }
        cameraPreview.maxZoom = previewInfo.maxZoom;
        overlay.setOnScaleChangeListener(cameraPreview.scaleListener);
        overlay.setBackgroundHidden(true);
        ZoomCallback zoomCallback = cameraPreview.zoomCallback;
        if (zoomCallback != null) {
            ScanController controller = ((ZoomListener) zoomCallback).controller;
            int progress = controller.zoomBar.getProgress();
            controller.zoomTarget.setZoom(progress / 1000.0f);
        }
    }

    /**
     * Removes operations from the tail while the last one's state is at least minState, and stops
     * at the first lower one. Example: states [1, 3, 4] with minState 3 leave [1], while minState
     * 5 removes nothing. state must already hold the list, or isEmpty throws a
     * NullPointerException.
     */
    public void trimPending(int minState) {
        while (!((LinkedList) this.state).isEmpty()) {
            if (!(((PendingOperation) ((LinkedList) this.state).getLast()).getState() >= minState)) {
                return;
            } else {
                ((LinkedList) this.state).removeLast();
            }
        }
    }

    /**
     * Does nothing until subject holds an Activity and delegate holds the callback, and nothing
     * once owner is set. It loads the maps classes under the loader's lock, creates the remote map
     * fragment, and hands a MapDelegate to the callback. It then uses owner to replay the map
     * callbacks queued in result and clears them, so no callback is asked twice. A RemoteException
     * is rethrown wrapped; an unavailable-services error is swallowed, and the queued callbacks
     * wait for a later call.
     */
    public void tryCreateDelegate() {
        Activity activity = (Activity) this.subject;
        if (activity == null || this.delegate == null || this.owner != null) {
            return;
        }
        try {
            synchronized (MapsLoader.class) {
                MapsLoader.initialize(activity);
            }
            RemoteFactory remoteFactory = RemoteCreator.obtain(activity);
            RemoteMapFragment remoteFragment = remoteFactory.newMapFragmentDelegate(new ObjectWrapper(activity));
            if (remoteFragment != null) {
                ((DelegateCallback) this.delegate).onDelegateCreated(new MapDelegate((SupportMapFragment) this.target, remoteFragment));
                ArrayList pending = (ArrayList) this.result;
                for (Object callback : pending) {
                    ((MapDelegate) this.owner).requestMap((MapReadyCallback) callback);
                }
                pending.clear();
            }
        } catch (RemoteException e) {
            throw new WrappedException(e);
        } catch (ServicesUnavailableException unused) {
        }
    }

    /**
     * Posts the request as one JSON object and returns the parsed response. Null fields are left
     * out, but storedInfos, insets and debugParams are read without a null check and are left out
     * only when empty. Connecting may take 10 s and reading 30 s. A timeout becomes a ConsentError
     * with code 4 and any other IOException one with code 2, both thrown through rethrow.
     */
    public ConsentResponse sendRequest(ConsentRequest consentRequest) {
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL("https://fundingchoicesmessages.google.com/a/consent").openConnection();
            // owner must hold the Application here, as the eight-argument constructor sets it.
            httpURLConnection.setRequestProperty("User-Agent", WebSettings.getDefaultUserAgent((Application) this.owner));
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setReadTimeout(30000);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            // try-with-resources closes the JsonWriter and the stream writer, which finishes the
            // request body before getResponseCode is read below.
            try (Writer writer = new OutputStreamWriter(httpURLConnection.getOutputStream(), "UTF-8");
                 JsonWriter jsonWriter = new JsonWriter(writer)) {
                jsonWriter.beginObject();
                String appId = (String) consentRequest.appId;
                if (appId != null) {
                    jsonWriter.name("admob_app_id");
                    jsonWriter.value(appId);
                }
                DeviceInfo deviceInfo = (DeviceInfo) consentRequest.deviceInfo;
                if (deviceInfo != null) {
                    jsonWriter.name("device_info");
                    jsonWriter.beginObject();
                    // osType 1 leaves out os_type; subtracting 2 maps 2 to UNKNOWN and 3 to
                    // ANDROID.
                    int osType = deviceInfo.osType;
                    if (osType != 1) {
                        jsonWriter.name("os_type");
                        if ((osType -= 2) != 0) {
                            if (osType == 1) {
                                jsonWriter.value("ANDROID");
                            }
                        } else {
                            jsonWriter.value("UNKNOWN");
                        }
                    }
                    String model = (String) deviceInfo.model;
                    if (model != null) {
                        jsonWriter.name("model");
                        jsonWriter.value(model);
                    }
                    Integer apiLevel = (Integer) deviceInfo.apiLevel;
                    if (apiLevel != null) {
                        jsonWriter.name("android_api_level");
                        jsonWriter.value(apiLevel);
                    }
                    jsonWriter.endObject();
                }
                String languageCode = (String) consentRequest.languageCode;
                if (languageCode != null) {
                    jsonWriter.name("language_code");
                    jsonWriter.value(languageCode);
                }
                Boolean underAgeOfConsent = (Boolean) consentRequest.underAgeOfConsent;
                if (underAgeOfConsent != null) {
                    jsonWriter.name("tag_for_under_age_of_consent");
                    jsonWriter.value(underAgeOfConsent.booleanValue());
                }
                Map storedInfos = (Map) consentRequest.storedInfos;
                if (!storedInfos.isEmpty()) {
                    jsonWriter.name("stored_infos_map");
                    jsonWriter.beginObject();
                    for (Object item : storedInfos.entrySet()) {
                        Map.Entry entry = (Map.Entry) item;
                        jsonWriter.name((String) entry.getKey());
                        jsonWriter.value((String) entry.getValue());
                    }
                    jsonWriter.endObject();
                }
                ScreenInfo screenInfo = (ScreenInfo) consentRequest.screenInfo;
                if (screenInfo != null) {
                    jsonWriter.name("screen_info");
                    jsonWriter.beginObject();
                    Integer extent = (Integer) screenInfo.extent;
                    if (extent != null) {
                        jsonWriter.name(ScreenKeys.EXTENT);
                        jsonWriter.value(extent);
                    }
                    Integer screenHeight = (Integer) screenInfo.height;
                    if (screenHeight != null) {
                        jsonWriter.name("height");
                        jsonWriter.value(screenHeight);
                    }
                    Double density = (Double) screenInfo.density;
                    if (density != null) {
                        jsonWriter.name("density");
                        jsonWriter.value(density);
                    }
                    List insets = (List) screenInfo.insets;
                    if (!insets.isEmpty()) {
                        jsonWriter.name("screen_insets");
                        jsonWriter.beginArray();
                        for (Object item : insets) {
                            ScreenInset inset = (ScreenInset) item;
                            jsonWriter.beginObject();
                            Integer insetTop = inset.top;
                            if (insetTop != null) {
                                jsonWriter.name("top");
                                jsonWriter.value(insetTop);
                            }
                            Integer sideInset = inset.sideInset;
                            if (sideInset != null) {
                                jsonWriter.name(bonkhSBL.QkRIjVznWiQ);
                                jsonWriter.value(sideInset);
                            }
                            Integer insetRight = inset.right;
                            if (insetRight != null) {
                                jsonWriter.name("right");
                                jsonWriter.value(insetRight);
                            }
                            Integer insetBottom = inset.bottom;
                            if (insetBottom != null) {
                                jsonWriter.name("bottom");
                                jsonWriter.value(insetBottom);
                            }
                            jsonWriter.endObject();
                        }
                        jsonWriter.endArray();
                    }
                    jsonWriter.endObject();
                }
                Triple appInfo = (Triple) consentRequest.appInfo;
                if (appInfo != null) {
                    jsonWriter.name("app_info");
                    jsonWriter.beginObject();
                    String packageName = (String) appInfo.first;
                    if (packageName != null) {
                        jsonWriter.name("package_name");
                        jsonWriter.value(packageName);
                    }
                    String publisherName = (String) appInfo.second;
                    if (publisherName != null) {
                        jsonWriter.name("publisher_display_name");
                        jsonWriter.value(publisherName);
                    }
                    String version = (String) appInfo.third;
                    if (version != null) {
                        jsonWriter.name("version");
                        jsonWriter.value(version);
                    }
                    jsonWriter.endObject();
                }
                // Only whether sdkInfo is present matters here; the version written is a constant,
                // not read from sdkInfo.
                if (consentRequest.sdkInfo != null) {
                    jsonWriter.name("sdk_info");
                    jsonWriter.beginObject();
                    jsonWriter.name("version");
                    jsonWriter.value("3.2.0");
                    jsonWriter.endObject();
                }
                List debugParams = (List) consentRequest.debugParams;
                if (!debugParams.isEmpty()) {
                    jsonWriter.name("debug_params");
                    jsonWriter.beginArray();
                    Iterator iterator = debugParams.iterator();
                    while (iterator.hasNext()) {
                        // Each debug parameter is written as a string chosen by its ordinal;
                        // ordinals 0 to 6 have names, and any other ordinal is skipped.
                        switch (((DebugParam) iterator.next()).ordinal()) {
                            case 0:
                                jsonWriter.value("DEBUG_PARAM_UNKNOWN");
                                continue;
                            case 1:
                                jsonWriter.value("ALWAYS_SHOW");
                                continue;
                            case 2:
                                jsonWriter.value("GEO_OVERRIDE_EEA");
                                continue;
                            case 3:
                                jsonWriter.value("GEO_OVERRIDE_REGULATED_US_STATE");
                                continue;
                            case 4:
                                jsonWriter.value("GEO_OVERRIDE_OTHER");
                                continue;
                            case 5:
                                jsonWriter.value("GEO_OVERRIDE_NON_EEA");
                                continue;
                            case 6:
                                jsonWriter.value("PREVIEWING_DEBUG_MESSAGES");
                                continue;
                            default:
                                continue;
                        }
                    }
                    jsonWriter.endArray();
                }
                jsonWriter.endObject();
            }
            int responseCode = httpURLConnection.getResponseCode();
            if (responseCode != 200) {
                // With the \A delimiter, Scanner returns the whole stream as one token, so the
                // full error body goes into the IOException message.
                String next = new Scanner(httpURLConnection.getErrorStream()).useDelimiter("\\A").next();
                throw new IOException("Http error code - " + responseCode + ".\n" + next);
            }
            // When this header is present, the response fields are parsed from its value and the
            // body is kept as raw text; otherwise the body is parsed as JSON.
            String headerField = httpURLConnection.getHeaderField("x-ump-using-header");
            if (headerField != null) {
                ConsentResponse response = ConsentResponse.parse(new JsonReader(new StringReader(headerField)));
                response.body = new Scanner(httpURLConnection.getInputStream()).useDelimiter("\\A").next();
                return response;
            }
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream(), "UTF-8"))) {
                // The first line of the body is discarded before JSON parsing starts on the line
                // after it.
                bufferedReader.readLine();
                try (JsonReader jsonReader = new JsonReader(bufferedReader)) {
                    return ConsentResponse.parse(jsonReader);
                }
            }
        } catch (SocketTimeoutException e) {
            // This catch must stay before the IOException one, because SocketTimeoutException is a
            // subclass of IOException and would otherwise be reported as code 2.
            throw rethrow(new ConsentError(4, "The server timed out.", e));
        } catch (IOException e) {
            throw rethrow(new ConsentError(2, "Error making request.", e));
        }
    }

    /**
     * getQueryParameter gives null for a missing action or args. The task is queued on the
     * dispatcher's executor with this controller first among the handlers and the web view handler
     * second.
     */
    public void handleConsentUrl(String url) {
        Log.d("UserMessagingPlatform", "Receive consent action: ".concat(String.valueOf(url)));
        Uri uri = Uri.parse(url);
        String action = uri.getQueryParameter("action");
        String args = uri.getQueryParameter("args");
        ConsentActionHandler[] handlers = {this, (WebViewActionHandler) this.delegate};
        ActionDispatcher dispatcher = (ActionDispatcher) this.target;
        // Throws a NullPointerException here when target holds no dispatcher, before any task is
        // built.
        dispatcher.getClass();
        ActionTask task = new ActionTask(action, args, handlers, 12, false);
        dispatcher.executor.execute(task);
    }

    // Throws the given exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable, checked or not, is thrown as it
        // is; the RuntimeException return type exists only so callers can write throw rethrow(...)
        // and the compiler sees the branch end.
        throw (T) thrown;
    }
}
