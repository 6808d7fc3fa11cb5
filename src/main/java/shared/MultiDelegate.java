/*
 * Packs many unrelated roles into one class: the variant field picks the role, and two untyped
 * slots, subject and state, hold that role's inputs. Each method casts those slots to the types
 * its role needs, so calling a method on an instance built for another role fails with a
 * ClassCastException. The roles are polynomial arithmetic over a modulus field (coefficients
 * stored highest degree first), a row-indexed slot buffer over a bounding box, and binder calls to
 * map and location services written into parcels. They also cover lazy discovery of transport
 * backends from service metadata, rotating native ads with a ten-second minimum display time, and
 * retry or backoff after failed trigger registrations. toString() and get() switch on variant,
 * while the other methods rely only on how the instance was constructed.
 */
package shared;

import tasks.CompletionListener;
import tasks.Task;
import tasks.TaskCompletion;

import buffer.BufferSlot;

import api.ListenerKey;
import api.TaskResult;
import api.TaskSource;

import base.OptionsProvider;
import base.Preconditions;

import billing.PurchaseFlow;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.cct.VBt.rsyxHHdRsA;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.internal.measurement.F2_2;
import com.google.android.gms.internal.measurement.I1_2;
import com.google.android.gms.internal.measurement.BaseProxy;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;

import ads.ContextHolder;
import ads.NativeAdData;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import consent.ui.AppInfo;
import support.Checks;
import support.ClientOptions;
import consent.ui.ConfigSource;
import support.ConfigSourceProvider;
import consent.ui.HandlerHolder;
import consent.ui.ProviderClient;
import consent.ui.ProviderHandle;
import consent.ui.ProviderSource;
import support.PurchaseRequest;
import support.SyncTask;
import support.ValueProvider;

import location.FusedCallbackProxy;
import location.LocationCallbackBinder;
import location.LocationClientImpl;
import location.LocationListenerTransport;
import location.LocationRequestInternal;
import location.LocationService;
import location.StatusCallback;
import location.UpdateCallback;

import callbacks.LocationCallbackInterface;
import callbacks.LocationCallbackProxy;

import features.Feature;

import collection.SimpleMap;

import maps.MapDelegate;
import maps.MapFragmentDelegate;
import maps.PermissionChecker;

import mapcallback.MapReadyCallback;
import mapcallback.MapReadyCallbackWrapper;

import parcelutil.ParcelUtil;

import errors.RuntimeRemoteException;

import preference.ExpandablePreferenceAdapter;
import preference.PreferenceClickListener;

import factory.Factory;

import backend.BackendContext;

import storage.EventStorage;
import storage.StorageConfig;
import storage.StorageSchema;

import inject.Provider;

import detection.BoundingBox;

import modulus.ModulusField;

import adlayout.NativeAdSelectorApiLayoutListener;

import settings.SettingKey;

import ui.Dimensions;

import adplacement.AdPlacement;
import adplacement.BannerPlacement;

import adviews.AdSlot;
import adviews.BannerBinder;
import adviews.CompactBannerBinder;

import binding.AdViewBinder;

import runnables.DeferredRunnable;

import util.Helpers;
import util.VectorVariable;

import tasksupport.TaskQueue;

import billinghost.BillingHost;
import billingcallback.BillingCallback;

import measurement.ElapsedTimeSource;
import measurement.FlagConfig;
import measurement.MeasurementConfig;
import measurement.MeasurementLogger;
import measurement.RetryTask;
import measurement.TimeSource;
import measurement.TriggerRegistry;
import measurement.UploadWorker;
import measurement.UriEntry;
import measurement.UriStore;

import w3.fGnt.upeBhEx;

import y1.wXr.zEmg;

/**
 * Implements several callback and provider interfaces at once; for a given instance, only the
 * interface methods that match the role chosen by its constructor can work, because each one casts
 * subject and state to its own types.
 */
public class MultiDelegate implements ValueProvider, CompletionListener, TaskSource, Factory, PreferenceClickListener {
    // Selects which of the roles below this instance plays.
    public final int variant;
    /**
     * Primary input of the role, for example the ModulusField for polynomials, the copied
     * BoundingBox for the slot buffer, the MapDelegate, the AdPlacement or the Context used for
     * backend discovery.
     */
    public Object subject;
    /**
     * Per-role data or helper, for example the coefficient array, the BufferSlot array, the ad
     * Handler, the cached backend map or the UploadWorker; some roles replace it after
     * construction.
     */
    public Object state;

    /**
     * Sets only the variant and leaves subject and state null; both fields are public, so callers
     * can assign them afterwards.
     */
    public MultiDelegate() {
        this.variant = 8;
    }

    public MultiDelegate(int variant, Object state) {
        this.variant = variant;
        this.state = state;
    }

    /**
     * With variant 12, the context becomes subject and state stays null, which is the state
     * getBackendFactory checks before it loads its map. Every other variant gets an empty list as
     * subject and the application context as state, which is the shape createPurchaseFlow expects.
     */
    public MultiDelegate(Context context, int variant) {
        this.variant = variant;
        switch (variant) {
            case 12:
                this.state = null;
                this.subject = context;
                return;
            default:
                this.subject = new ArrayList<>();
                this.state = context.getApplicationContext();
                return;
        }
    }

    /**
     * The map fragment is kept as subject, and the delegate kept in state is the one requestMap
     * sends its parcel through.
     */
    public MultiDelegate(SupportMapFragment fragment, MapFragmentDelegate delegate) {
        this.variant = 15;
        this.state = delegate;
        Preconditions.checkNotNull(fragment);
        this.subject = fragment;
    }

    /**
     * The Handler is tied to the main looper, so anything posted through it runs on the UI thread
     * whichever thread built this instance.
     */
    public MultiDelegate(MainCallback callback) {
        this.variant = 0;
        this.state = new Handler(Looper.getMainLooper());
        this.subject = callback;
    }

    /**
     * Copies the box so later changes to the caller's box do not shift indexOf, and allocates one
     * slot per row including both ends; for example, minY 10 and maxY 19 give 10 slots.
     */
    public MultiDelegate(BoundingBox boundingBox) {
        this.variant = 9;
        this.subject = new BoundingBox(boundingBox);
        this.state = new BufferSlot[(boundingBox.maxY - boundingBox.minY) + 1];
    }

    /**
     * Builds a polynomial whose coefficients run from the highest degree down to the constant
     * term, after removing leading zeros; for example, [0, 0, 3, 5] becomes [3, 5], which is 3x +
     * 5. An empty array is rejected.
     */
    public MultiDelegate(ModulusField field, int[] coefficients) {
        this.variant = 10;
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.subject = field;
        int length = coefficients.length;
        int firstNonZero = 1;
        // A single coefficient, or a non-zero first coefficient, is stored as the same array
        // without copying, so later writes to the caller's array change this polynomial.
        if (length <= 1 || coefficients[0] != 0) {
            this.state = coefficients;
            return;
        }
        while (firstNonZero < length && coefficients[firstNonZero] == 0) {
            firstNonZero++;
        }
        // When every coefficient is zero, for example [0, 0, 0], the result is the zero polynomial
        // [0], which keeps isZero's check of element 0 valid.
        if (firstNonZero == length) {
            this.state = new int[]{0};
            return;
        }
        int[] trimmed = new int[length - firstNonZero];
        this.state = trimmed;
        System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmed.length);
    }

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so refreshAd posts
     * its deferred refreshes back onto that thread.
     */
    public MultiDelegate(AdPlacement placement) {
        this.variant = 5;
        this.state = new Handler();
        this.subject = placement;
    }

    public MultiDelegate(MapDelegate delegate) {
        this.variant = 14;
        Preconditions.checkNotNull(delegate);
        this.subject = delegate;
    }

    /**
     * The parameter order is subject then state, while the four-argument constructor takes state
     * first and does not read its boolean argument.
     */
    public MultiDelegate(Object subject, int variant, Object state) {
        this.variant = variant;
        this.subject = subject;
        this.state = state;
    }

    public MultiDelegate(Object state, Object subject, int variant, boolean flag) {
        this.variant = variant;
        this.state = state;
        this.subject = subject;
    }

    @Override
    public Object provide() {
        // Combines a handle from the source in subject, the shared main-thread handler and the
        // options from state into a new client. The main handler must already be set, or
        // ensureNotNull rejects it.
        ProviderHandle handle = (ProviderHandle) ((ProviderSource) this.subject).obtain();
        Handler mainHandler = HandlerHolder.mainHandler;
        Checks.ensureNotNull(mainHandler);
        ClientOptions options = ((OptionsProvider) this.state).getOptions();
        return new ProviderClient(handle, mainHandler, options);
    }

    @Override
    public void accept(Object clientObject, Object completionObject) {
        TaskCompletion completion = (TaskCompletion) completionObject;
        LocationClientImpl client = (LocationClientImpl) clientObject;
        I1_2 registration = (I1_2) this.subject;
        LocationRequest locationRequest = (LocationRequest) this.state;
        // getClass() dereferences client, so a null client throws NullPointerException before any
        // work is done.
        client.getClass();
        TaskResult holder = registration.c();
        ListenerKey key = (ListenerKey) holder.key;
        Objects.requireNonNull(key);
        Feature[] availableFeatures = client.getFeatures();
        boolean supportsCallback;
        // The callback-based call is chosen only when the feature "location_updates_with_callback"
        // is present with version 1 or higher; a null feature list counts as unsupported.
        if (availableFeatures != null) {
            Feature found = null;
            for (Feature feature : availableFeatures) {
                if ("location_updates_with_callback".equals(feature.name)) {
                    found = feature;
                    break;
                }
            }
            supportsCallback = found != null && found.getVersion() >= 1L;
        } else {
            supportsCallback = false;
        }
        SimpleMap listeners = client.listeners;
        // Holding the listener map's lock keeps the lookup, the reuse or replacement of the
        // transport and the transaction in one step, so two registrations for the same key cannot
        // each install a transport.
        synchronized (listeners) {
            LocationListenerTransport previous = (LocationListenerTransport) client.listeners.get(key);
            LocationListenerTransport transport;
            // On the older path an existing transport is reused and only its holder is updated. On
            // the feature path a new transport always replaces the old one, and the old one, which
            // may be null, is sent along as previous.
            if (previous != null && !supportsCallback) {
                previous.updateHolder(holder);
                transport = previous;
                previous = null;
            } else {
                transport = new LocationListenerTransport(registration);
                client.listeners.put(key, transport);
            }
            // Writes a request object holding the previous and new transport binders and the
            // listener id, then the LocationRequest and a status callback that completes the task,
            // as a one-way transaction.
            if (supportsCallback) {
                LocationService locationService = (LocationService) client.getService();
                int identityHashCode = System.identityHashCode(key.listener);
                // The listener id is the listener type plus the identity hash of the listener
                // object, for example "LocationCallback@12345", so the same object always gets the
                // same id.
                String listenerId = key.listenerType + "@" + identityHashCode;
                StatusCallback statusCallback = new StatusCallback(null, completion);
                Parcel parcel = locationService.obtainRequest();
                parcel.writeInt(1);
                int start = PermissionChecker.beginObject(parcel, 20293);
                PermissionChecker.writeHeader(parcel, 1, 4);
                parcel.writeInt(2);
                PermissionChecker.writeBinder(parcel, 2, previous);
                PermissionChecker.writeBinder(parcel, 3, transport);
                PermissionChecker.writeString(parcel, 6, listenerId);
                PermissionChecker.finishObject(parcel, start);
                parcel.writeInt(1);
                locationRequest.writeToParcel(parcel, 0);
                parcel.writeStrongBinder(statusCallback);
                locationService.transactWithoutReply(parcel, 88);
            } else {
                // The older path wraps the request with no extra options and a Long.MAX_VALUE
                // limit, and completes the task through an UpdateCallback that also references the
                // transport.
                LocationService locationService = (LocationService) client.getService();
                LocationRequestInternal request = new LocationRequestInternal(locationRequest, null, false, false, false, false, Long.MAX_VALUE);
                IBinder binder = new UpdateCallback(completion, transport);
                int identityHashCode = System.identityHashCode(key.listener);
                String listenerId = key.listenerType + "@" + identityHashCode;
                // If a binder lives in this process, queryLocalInterface returns its own
                // interface, which is used directly; otherwise a proxy is built around the raw
                // binder. Either way asBinder() provides what is written to the parcel.
                IInterface localCallback = transport.queryLocalInterface("com.google.android.gms.location.ILocationCallback");
                IInterface locationCallback = localCallback instanceof LocationCallbackInterface ? (LocationCallbackInterface) localCallback
                        : new LocationCallbackProxy(transport, "com.google.android.gms.location.ILocationCallback", 6);
                IInterface localFusedCallback = binder.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
                IInterface fusedCallback = localFusedCallback instanceof LocationCallbackBinder ? (LocationCallbackBinder) localFusedCallback
                        : new FusedCallbackProxy(binder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback", 6);
                Parcel parcel = locationService.obtainRequest();
                parcel.writeInt(1);
                int start = PermissionChecker.beginObject(parcel, 20293);
                PermissionChecker.writeHeader(parcel, 1, 4);
                parcel.writeInt(1);
                PermissionChecker.writeParcelable(parcel, 2, request, 0);
                PermissionChecker.writeBinder(parcel, 5, locationCallback.asBinder());
                PermissionChecker.writeBinder(parcel, 6, fusedCallback.asBinder());
                PermissionChecker.writeString(parcel, 8, listenerId);
                PermissionChecker.finishObject(parcel, start);
                locationService.transactWithoutReply(parcel, 59);
            }
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        ((PreferenceGroup) this.subject).l0 = Integer.MAX_VALUE;
        ExpandablePreferenceAdapter adapter = (ExpandablePreferenceAdapter) this.state;
        Handler handler = adapter.handler;
        SyncTask syncTask = adapter.syncTask;
        // Removing before posting means repeated clicks leave one pending run of the task instead
        // of queuing duplicates.
        handler.removeCallbacks(syncTask);
        handler.post(syncTask);
        return true;
    }

    /**
     * Adds two polynomials over the same field; a field mismatch throws IllegalArgumentException,
     * and a zero operand returns the other operand itself without copying.
     */
    public MultiDelegate add(MultiDelegate other) {
        ModulusField field = (ModulusField) this.subject;
        if (!field.equals(other.subject)) {
            throw new IllegalArgumentException(upeBhEx.xMvwTiePlvITvcx);
        }
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] larger = (int[]) this.state;
        int[] smaller = (int[]) other.state;
        // Makes larger the longer array so its extra high-degree terms can be copied unchanged;
        // when lengths are equal, the swap just exchanges the two equal-length arrays.
        if (larger.length <= smaller.length) {
            int[] swap = larger;
            larger = smaller;
            smaller = swap;
        }
        int[] sum = new int[larger.length];
        int lengthDiff = larger.length - smaller.length;
        // The arrays are aligned at their constant-term ends. For example, [1, 2, 3] + [4, 5] has
        // lengthDiff 1, so the sum is [1, 2+4, 3+5] with additions taken in the field, and the
        // constructor then trims any leading zeros the additions produce.
        System.arraycopy(larger, 0, sum, 0, lengthDiff);
        for (int i = lengthDiff; i < larger.length; i++) {
            sum[i] = field.add(smaller[i - lengthDiff], larger[i]);
        }
        return new MultiDelegate(field, sum);
    }

    /**
     * Evaluates the polynomial at x in the field. x = 0 returns the constant term directly, and x
     * = 1 just sums every coefficient.
     */
    public int evaluateAt(int x) {
        ModulusField field = (ModulusField) this.subject;
        int[] coefficients = (int[]) this.state;
        if (x == 0) {
            return getCoefficient(0);
        }
        if (x == 1) {
            int result = 0;
            for (int coefficient : coefficients) {
                result = field.add(result, coefficient);
            }
            return result;
        }
        // Horner's rule multiplies the running result by x and adds the next coefficient. For
        // example, [2, 3, 4] at x = 5 gives 2, then 2·5+3 = 13, then 13·5+4 = 69, before any
        // reduction the field applies.
        int result = coefficients[0];
        int length = coefficients.length;
        for (int i = 1; i < length; i++) {
            result = field.add(field.multiply(x, result), coefficients[i]);
        }
        return result;
    }

    /**
     * Returns a new backend factory registered under name, or null when the name is unknown or the
     * class cannot be instantiated. The name-to-class map is built on the first call and cached in
     * state.
     */
    public CctBackendFactory getBackendFactory(String name) {
        // A null state means the map has not been loaded; once it is stored, later calls skip the
        // package manager lookup entirely.
        if (this.state == null) {
            Context context = (Context) this.subject;
            BaseBundle bundle;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    bundle = null;
                } else {
                    // Without GET_META_DATA, metaData would be null.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context,
                            TransportBackendDiscovery.class), PackageManager.GET_META_DATA);
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        bundle = null;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
                bundle = null;
            }
            Map backends;
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                backends = Collections.EMPTY_MAP;
            } else {
                HashMap found = new HashMap<>();
                // Only String values under keys starting with "backend:" count. Each
                // comma-separated, trimmed, non-empty name maps to the key's text after those 8
                // characters; for example, "backend:a.B" with value "x, y" maps both x and y to
                // a.B. A name listed twice keeps whichever key is read last.
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    if (value instanceof String && key.startsWith("backend:")) {
                        String[] parts = ((String) value).split(",", -1);
                        for (String part : parts) {
                            String trimmed = part.trim();
                            if (!trimmed.isEmpty()) {
                                found.put(trimmed, key.substring(8));
                            }
                        }
                    }
                }
                backends = found;
            }
            // An empty map is cached too when metadata is unavailable, so a failed lookup is not
            // repeated on later calls.
            this.state = backends;
        }
        String className = (String) ((Map) this.state).get(name);
        if (className == null) {
            return null;
        }
        // The class must be a CctBackendFactory subclass with a no-argument constructor. Every
        // reflective failure is logged and leads to the null return below.
        try {
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class)
                    .getDeclaredConstructor(null).newInstance(null);
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + className + zEmg.eZSCt, e);
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
        }
        return null;
    }

    /**
     * Sends a call with code 1 to the map delegate and reads the reply. A RemoteException is
     * rethrown unchecked as RuntimeRemoteException.
     */
    public CameraPosition getCameraPosition() {
        try {
            BaseProxy delegate = (MapDelegate) this.subject;
            Parcel parcel = delegate.transactWithReply(delegate.obtainRequest(), 1);
            Parcelable.Creator<CameraPosition> creator = CameraPosition.CREATOR;
            // The reply starts with a presence flag: 0 means no camera position and yields null;
            // otherwise the CameraPosition creator parses the rest. The reply parcel is recycled
            // after reading.
            CameraPosition cameraPosition = parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
            parcel.recycle();
            return cameraPosition;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Returns the slot for the given image row or, if that slot is empty, the nearest filled slot
     * up to four rows away.
     */
    public BufferSlot findNearest(int imageRow) {
        BufferSlot[] slots = (BufferSlot[]) this.state;
        BufferSlot slot = slots[indexOf(imageRow)];
        if (slot != null) {
            return slot;
        }
        // Looks on the lower side first at each distance. For example, with minY 10 and row 15
        // (index 5), it checks index 5, then 4, 6, 3, 7, 2, 8, 1, 9, and returns null if all are
        // empty. Candidates outside the array are skipped.
        for (int offset = 1; offset < 5; offset++) {
            int before = indexOf(imageRow) - offset;
            if (before >= 0) {
                BufferSlot candidate = slots[before];
                if (candidate != null) {
                    return candidate;
                }
            }
            int after = indexOf(imageRow) + offset;
            if (after < slots.length) {
                BufferSlot candidate = slots[after];
                if (candidate != null) {
                    return candidate;
                }
            }
        }
        return null;
    }

    @Override
    public Object get() {
        switch (this.variant) {
            case 13: {
                Context context = (Context) ((ContextHolder) this.subject).context;
                ConfigSource configSource = (ConfigSource) ((ConfigSourceProvider) this.state).get();
                return new BackendContext(context, configSource);
            }
            default: {
                TimeSource timeSource = new TimeSource(17);
                ElapsedTimeSource elapsedTimeSource = new ElapsedTimeSource(16);
                Object schemaObject = ((Provider) this.subject).get();
                Provider nameProvider = (Provider) this.state;
                StorageSchema schema = (StorageSchema) schemaObject;
                StorageConfig config = StorageConfig.DEFAULTS;
                return new EventStorage(timeSource, elapsedTimeSource, config, schema, nameProvider);
            }
        }
    }

    /**
     * Degree counts from the end of the array, because the highest degree comes first; for [3, 0,
     * 5], degree 0 is 5 and degree 2 is 3.
     */
    public int getCoefficient(int degree) {
        int[] coefficients = (int[]) this.state;
        return coefficients[coefficients.length - 1 - degree];
    }

    @Override
    public void onComplete(Task task) {
        TaskQueue queue = (TaskQueue) this.subject;
        TaskCompletion completion = (TaskCompletion) this.state;
        synchronized (queue.lock) {
            queue.pending.remove(completion);
        }
    }

    /**
     * With leading zeros trimmed by the constructor, this is the true degree; the zero polynomial
     * [0] has degree 0.
     */
    public int getDegree() {
        return ((int[]) this.state).length - 1;
    }

    /**
     * Wraps the callback so it can be written as a binder interface, and sends it one-way with
     * code 12 to the fragment delegate kept in state.
     */
    public void requestMap(MapReadyCallback callback) {
        try {
            BaseProxy delegate = (MapFragmentDelegate) this.state;
            MapReadyCallbackWrapper wrapper = new MapReadyCallbackWrapper(callback);
            Parcel parcel = delegate.obtainRequest();
            ParcelUtil.writeStrongInterface(parcel, wrapper);
            delegate.transactWithoutReply(parcel, 12);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Converts an absolute image row to an array index; rows outside minY..maxY give an index
     * outside the slot array.
     */
    public int indexOf(int imageRow) {
        return imageRow - ((BoundingBox) this.subject).minY;
    }

    /**
     * Testing only element 0 works because the constructor leaves a leading zero only in the
     * single-element zero polynomial.
     */
    public boolean isZero() {
        return ((int[]) this.state)[0] == 0;
    }

    /**
     * Scalar 0 returns the field's shared zero polynomial and scalar 1 returns this instance. Any
     * other scalar multiplies each coefficient in the field, which can yield leading zeros that
     * the constructor trims.
     */
    public MultiDelegate multiplyByScalar(int scalar) {
        int[] coefficients = (int[]) this.state;
        ModulusField field = (ModulusField) this.subject;
        if (scalar == 0) {
            return field.zero;
        }
        if (scalar == 1) {
            return this;
        }
        int length = coefficients.length;
        int[] product = new int[length];
        for (int i = 0; i < length; i++) {
            product[i] = field.multiply(coefficients[i], scalar);
        }
        return new MultiDelegate(field, product);
    }

    /**
     * Multiplies term by term: coefficient i of this and j of other add into index i + j. For
     * example, [1, 2] × [1, 3], which is (x+2)(x+3), gives [1, 3+2, 6] = [1, 5, 6] before field
     * reduction. A zero operand returns the field's zero polynomial.
     */
    public MultiDelegate multiply(MultiDelegate other) {
        ModulusField field = (ModulusField) this.subject;
        if (!field.equals(other.subject)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (!isZero() && !other.isZero()) {
            int[] coefficients = (int[]) this.state;
            int length = coefficients.length;
            int[] otherCoefficients = (int[]) other.state;
            int otherLength = otherCoefficients.length;
            int[] product = new int[length + otherLength - 1];
            for (int i = 0; i < length; i++) {
                int coefficient = coefficients[i];
                for (int j = 0; j < otherLength; j++) {
                    int index = i + j;
                    product[index] = field.add(product[index], field.multiply(coefficient, otherCoefficients[j]));
                }
            }
            return new MultiDelegate(field, product);
        }
        return field.zero;
    }

    /**
     * Handles a failed trigger registration for the URI entry in subject. It classifies the error,
     * then retries soon, retries with doubling backoff, or drops the URI and moves on. It must run
     * on the worker thread, and it clears the worker's registering flag first.
     */
    public void onTriggerFailure(Throwable e) {
        UriEntry entry = (UriEntry) this.subject;
        UploadWorker worker = (UploadWorker) this.state;
        worker.checkOnWorkerThread();
        worker.registering = false;
        TriggerRegistry registry = worker.registry;
        MeasurementConfig config = registry.config;
        MeasurementLogger logger = registry.logger;
        boolean classifyErrors = config.isEnabled(null, FlagConfig.TRIGGER_ERROR_CLASSIFICATION);
        // 1 = retriable, 2 = retry with backoff, 3 = drop the URI
        int errorType = 2;
        // Classification runs only when the flag is enabled; otherwise, or when the message is
        // null, the error keeps the backoff class. IllegalStateException, "garbage collected"
        // messages or a ServiceUnavailableException are retriable, and "Background" in their
        // message sets backgroundRestricted. A SecurityException whose message does not end in
        // READ_DEVICE_CONFIG drops the URI.
        if (classifyErrors) {
            String message = e.getMessage();
            worker.backgroundRestricted = false;
            if (message != null) {
                if (!(e instanceof IllegalStateException) && !message.contains("garbage collected")
                        && !e.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                    if (e instanceof SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                        errorType = 3;
                    }
                } else {
                    if (message.contains("Background")) {
                        worker.backgroundRestricted = true;
                    }
                    errorType = 1;
                }
            }
        }
        // Decrementing maps the classes 1, 2 and 3 to 0, 1 and 2. That gives the retriable branch
        // at the end of the method, backoff at 1, and drop at 2.
        if (--errorType != 0) {
            if (errorType != 1) {
                TriggerRegistry.checkLogger(logger);
                logger.error.logWithArgs(MeasurementLogger.wrap(registry.identity().getAppId()), e, "registerTriggerAsync failed. Dropping URI. App ID, Throwable");
                // A dropped URI still has its timestamp saved, and the delay resets to 1 so the
                // next URI starts without inherited backoff.
                saveUriTimestamps();
                worker.retryDelaySeconds = 1;
                worker.processNextUri();
                return;
            }
            // The entry is re-queued. Once the current delay exceeds the configured maximum, the
            // delay resets to 1 and no retry is scheduled, leaving the entry pending until
            // something else processes it.
            worker.pendingUris().add(entry);
            if (worker.retryDelaySeconds > ((Integer) FlagConfig.MAX_TRIGGER_RETRY_SECONDS.get(null)).intValue()) {
                worker.retryDelaySeconds = 1;
                TriggerRegistry.checkLogger(logger);
                logger.warn.logWithArgs(MeasurementLogger.wrap(registry.identity().getAppId()), MeasurementLogger.wrap(e.toString()),
                        "registerTriggerAsync failed. May try later. App ID, throwable");
                return;
            }
            TriggerRegistry.checkLogger(logger);
            logger.warn.logFormatted("registerTriggerAsync failed. App ID, delay in seconds, throwable", MeasurementLogger.wrap(registry.identity().getAppId()),
                    MeasurementLogger.wrap(String.valueOf(worker.retryDelaySeconds)), MeasurementLogger.wrap(e.toString()));
            int delaySeconds = worker.retryDelaySeconds;
            if (worker.retryTask == null) {
                worker.retryTask = new RetryTask(worker, registry, 1);
            }
            // Schedules the retry after the current delay in milliseconds and then doubles the
            // delay, so successive failures wait 1, 2, 4, 8 seconds and so on until the maximum is
            // passed.
            worker.retryTask.schedule(delaySeconds * 1000L);
            int current = worker.retryDelaySeconds;
            worker.retryDelaySeconds = current + current;
            return;
        }
        TriggerRegistry.checkLogger(logger);
        logger.warn.logWithArgs(MeasurementLogger.wrap(registry.identity().getAppId()), MeasurementLogger.wrap(e.toString()),
                "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable");
        // A retriable error re-queues the entry with the delay reset to 1 and schedules nothing
        // here.
        worker.retryDelaySeconds = 1;
        worker.pendingUris().add(entry);
    }

    /**
     * Shows the current ad in the layout, or swaps in the preloaded next ad, and enforces a
     * ten-second minimum display time measured from the layout's Long tag.
     */
    public void refreshAd(FrameLayout layout, AdSlot slot, AdSlot nextSlot, boolean force) {
        Handler handler = (Handler) this.state;
        // Clearing every pending callback and message first leaves at most one deferred refresh
        // waiting at any time.
        handler.removeCallbacksAndMessages(null);
        Object tag = layout.getTag();
        long elapsed;
        // A missing or non-Long tag gives -1, which counts as less than ten seconds. A recheck
        // then comes 10001 ms later.
        if (tag instanceof Long) {
            elapsed = (int) (System.currentTimeMillis() - (Long) tag);
        } else {
            elapsed = -1L;
        }
        NativeAdData currentAd = (NativeAdData) slot.ad;
        // The current ad is kept either when it exists, the call is not forced and it has shown
        // for under 10000 ms, or when no next ad is loaded. For example, at 4000 ms without force
        // it is redisplayed and a refresh with the same arguments is posted for 6000 ms later.
        if (currentAd != null && !force && elapsed < 10000L || nextSlot.ad == null) {
            if (currentAd != null) {
                showAd(layout, currentAd);
            }
            if (elapsed < 10000L) {
                handler.postDelayed(new DeferredRunnable(this, layout, slot, nextSlot, 3), 10000L - elapsed);
            }
            return;
        }
        // The replaced ad is destroyed before the next slot's ad and load time move into slot. The
        // next slot is then emptied and its loadedAt set to Long.MAX_VALUE.
        slot.destroy();
        slot.ad = (NativeAdData) nextSlot.ad;
        slot.loadedAt = nextSlot.loadedAt;
        nextSlot.ad = null;
        nextSlot.loadedAt = Long.MAX_VALUE;
        showAd(layout, (NativeAdData) slot.ad);
    }

    public void setMapFlag(boolean enabled) {
        try {
            BaseProxy delegate = (MapDelegate) this.subject;
            Parcel parcel = delegate.obtainRequest();
            parcel.writeInt(enabled ? 1 : 0);
            delegate.transactWithoutReply(parcel, 22);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Stores the shadow insets in the card's u rect, then applies padding equal to the shadow
     * inset plus the content padding on each side; for example, left 4 with content left 8 applies
     * 12.
     */
    public void setShadowPadding(int left, int top, int right, int bottom) {
        CardView cardView = (CardView) this.state;
        cardView.u.set(left, top, right, bottom);
        Rect contentPadding = cardView.t;
        CardView.a(cardView, left + contentPadding.left, top + contentPadding.top, right + contentPadding.right, bottom + contentPadding.bottom);
    }

    /**
     * Picks a view binder from the placement type and the configured layout selection, binds the
     * ad into a new view, and replaces the layout's children with it.
     */
    public void showAd(FrameLayout layout, NativeAdData ad) {
        Context context = layout.getContext();
        AdPlacement placement = (AdPlacement) this.subject;
        String headline = ad.getHeadline();
        String body = ad.getBody();
        String mediaUrl = ad.getMediaUrl();
        placement.getClass();
        boolean banner = placement instanceof BannerPlacement;
        int fallbackStyle = 2;
        AdViewBinder binder;
        if (banner) {
            // Banner placements read the banner selection setting, and all other placements read
            // the content selection. If converting the upper-cased selection throws, including for
            // a null selection, the style falls back to 1 when a media URL is present and 2
            // otherwise.
            String selection = NativeAdSelectorApiLayoutListener.findMatchingLayout(SettingKey.NATIVE_BANNER_AD_SELECTION, headline, body, mediaUrl);
            int style;
            try {
                style = F2_2.p(selection.toUpperCase());
            } catch (Exception e) {
                style = NativeAdSelectorApiLayoutListener.isNotEmpty(mediaUrl) ? 1 : fallbackStyle;
            }
            // Banner indexes 0, 1, 3 and 4 each get their own binder; any other index, 2 included,
            // gets the default BannerBinder with second argument 0.
            int styleIndex = Helpers.ordinal(style);
            if (styleIndex != 0) {
                if (styleIndex != 1) {
                    if (styleIndex != 3) {
                        binder = styleIndex != 4 ? new BannerBinder(2131493081, 0) : new BannerBinder(2131493082, 1);
                    } else {
                        binder = new BannerBinder(2131493079, 1);
                    }
                } else {
                    binder = new CompactBannerBinder(2131493080, 1);
                }
            } else {
                binder = new BannerBinder(2131493078, 1);
            }
        } else {
            String selection = NativeAdSelectorApiLayoutListener.findMatchingLayout(SettingKey.NATIVE_CONTENT_AD_SELECTION, headline, body, mediaUrl);
            int style;
            try {
                style = F2_2.q(selection.toUpperCase());
            } catch (Exception e) {
                style = NativeAdSelectorApiLayoutListener.isNotEmpty(mediaUrl) ? 1 : fallbackStyle;
            }
            int styleIndex = Helpers.ordinal(style);
            binder = styleIndex != 0 ? styleIndex != 1 ? new AdViewBinder(2131493085) : new AdViewBinder(2131493084) : new AdViewBinder(2131493083);
        }
        View view = binder.bind(ad, layout);
        // removeAllViewsInLayout drops the old children without requesting a layout pass, because
        // the addView that follows triggers one.
        layout.removeAllViewsInLayout();
        if (banner) {
            layout.addView(view);
        } else {
            // Content ads get a width from the size setting, converted from dp to pixels, and are
            // centred horizontally.
            int width = Dimensions.dpToPx(context, PermissionChecker.readIntSetting(context, SettingKey.CONTENT_BANNER_AD_SIZE.getKey()));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layout.addView(view, layoutParams);
        }
    }

    @Override
    public String toString() {
        int variant = this.variant;
        int i = 0;
        switch (variant) {
            // Writes one line per slot index, with the index and either blanks or the slot's row
            // number and value, each padded to three characters.
            case 9: {
                try (Formatter formatter = new Formatter()) {
                    BufferSlot[] slots = (BufferSlot[]) this.state;
                    int row = 0;
                    for (BufferSlot slot : slots) {
                        if (slot == null) {
                            formatter.format("%3d:    |   %n", Integer.valueOf(row));
                            row++;
                        } else {
                            formatter.format("%3d: %3d|%3d%n", Integer.valueOf(row), Integer.valueOf(slot.rowNumber),
                                    Integer.valueOf(slot.value));
                            row++;
                        }
                    }
                    return formatter.toString();
                }
            }
            // Writes terms from the highest degree down and skips zero coefficients. A coefficient
            // of 1 is left out unless it is the constant term; for example, [3, 0, 1] prints "3x^2
            // + 1".
            case 10: {
                StringBuilder sb = new StringBuilder(getDegree() * 8);
                for (int degree = getDegree(); degree >= 0; degree--) {
                    int coefficient = getCoefficient(degree);
                    if (coefficient != 0) {
                        if (coefficient < 0) {
                            sb.append(rsyxHHdRsA.hfr);
                            coefficient = -coefficient;
                        } else if (sb.length() > 0) {
                            sb.append(" + ");
                        }
                        if (degree == 0 || coefficient != 1) {
                            sb.append(coefficient);
                        }
                        if (degree != 0) {
                            if (degree == 1) {
                                sb.append('x');
                            } else {
                                sb.append("x^");
                                sb.append(degree);
                            }
                        }
                    }
                }
                return sb.toString();
            }
            // Appends the first nine values followed by the variable's own toString. A null
            // variable prints "[ ] null".
            case 23: {
                VectorVariable variable = (VectorVariable) this.subject;
                String text = "[ ";
                if (variable != null) {
                    for (; i < 9; i++) {
                        text = Helpers.builderOf(text).append(variable.values[i]).append(" ").toString();
                    }
                }
                return text + "] " + variable;
            }
            default:
                return super.toString();
        }
    }

    /**
     * Subtracts by negating each coefficient of other and adding the result; subtracting a zero
     * polynomial returns this instance unchanged.
     */
    public MultiDelegate subtract(MultiDelegate other) {
        if (!((ModulusField) this.subject).equals((ModulusField) other.subject)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (other.isZero()) {
            return this;
        }
        ModulusField field = (ModulusField) other.subject;
        int[] coefficients = (int[]) other.state;
        int length = coefficients.length;
        int[] negated = new int[length];
        for (int i = 0; i < length; i++) {
            int coefficient = coefficients[i];
            field.getClass();
            // Negation works modulo 929: 5 becomes 924, and 0 becomes 929 % 929 = 0, so zero stays
            // zero rather than becoming 929.
            negated[i] = (929 - coefficient) % 929;
        }
        return add(new MultiDelegate(field, negated));
    }

    /**
     * Records the entry's timestamp under its source in the stored sparse array, overwriting any
     * earlier time for that source, and writes the whole array back as a bundle.
     */
    public void saveUriTimestamps() {
        TriggerRegistry registry = ((UploadWorker) this.state).registry;
        UriStore uriStore = registry.uriStore;
        TriggerRegistry.checkStore(uriStore);
        SparseArray timestamps = uriStore.getUriTimestamps();
        UriEntry entry = (UriEntry) this.subject;
        timestamps.put(entry.source, entry.timestamp);
        UriStore uriStore2 = registry.uriStore;
        TriggerRegistry.checkStore(uriStore2);
        // SparseArray iterates keys in ascending order, so the two arrays stay index-aligned:
        // sources[i] pairs with times[i].
        int[] sources = new int[timestamps.size()];
        long[] times = new long[timestamps.size()];
        for (int i = 0; i < timestamps.size(); i++) {
            sources[i] = timestamps.keyAt(i);
            times[i] = (Long) timestamps.valueAt(i);
        }
        Bundle bundle = new Bundle();
        bundle.putIntArray("uriSources", sources);
        bundle.putLongArray("uriTimestamps", times);
        uriStore2.uriPreference.set(bundle);
    }

    /**
     * Builds a purchase flow for the application in subject. callback.getClass() throws
     * NullPointerException on a null callback before anything is created.
     */
    public PurchaseFlow createPurchaseFlow(BillingHost host, BillingCallback callback) {
        callback.getClass();
        Application application = (Application) this.subject;
        MultiDelegate deviceList = new MultiDelegate(application, 7);
        // Billing is enabled in test mode, or when the device hash of the new instance's
        // application context is contained in that instance's list.
        boolean enabled = AppInfo.isTestMode() || ((ArrayList) deviceList.subject).contains(AppInfo.deviceHash((Context) deviceList.state));
        com.google.android.gms.internal.play_billing.a_2 billingConfig = new com.google.android.gms.internal.play_billing.a_2(enabled,
                deviceList);
        return PurchaseRequest.launch(new PurchaseRequest(this, host, billingConfig, callback));
    }
}
