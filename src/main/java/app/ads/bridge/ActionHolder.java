/*
 * Adapts a single wrapped object, held in target, to many unrelated callback and helper
 * interfaces. Each method casts target to the one type it needs, so only the methods matching the
 * object given at construction can be called without a ClassCastException. The int constructor
 * builds a target itself: an async main-thread Handler, a node provider, a counter, a latch or a
 * set. Other methods forward list updates to a RecyclerView, load ad flag settings, correct
 * Reed-Solomon errors, turn bitmaps into pixel arrays, pass on billing results, send a one-way
 * binder call, or report layout bounds.
 */
package app.ads.bridge;

import G.AW.vUHzdp;

import accessibility.LegacyNodeProvider;
import accessibility.ModernNodeProvider;
import accessibility.NodeInfo;
import accessibility.ViewCommand;

import actionbar.ToolbarHost;

import adflags.FlagReaders;
import adflags.FlagStore;
import adflags.LocalFlagSettings;
import adflags.PreferenceFlagReader;
import adflags.WriteLimitFlags;

import adlog.AdLog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.o_2;
import androidx.appcompat.widget.p1_2;
import androidx.appcompat.widget.r_2;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.CallbackHolder;

import client.BaseClient;
import client.ClientRequest;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.facebook.ads.internal.bridge.gms.tSkZ.ryLsGIVkB;
import com.google.android.datatransport.cct.VBt.rsyxHHdRsA;
import com.google.android.gms.internal.clearcut.JjDl.lSfADjaU;
import com.google.android.gms.internal.measurement.BaseProxy;
import com.google.android.gms.internal.play_billing.w_2;
import com.google.android.material.behavior.SwipeDismissBehavior;

import common.AdRegistry;
import common.BitmapFrame;

import coroutines.ContinuationStep;

import datastore.Store;

import flags.Flag;

import flow.ValueFlow;

import functions.BinaryFunction;

import handlers.HandlerFactory;

import imaging.PixelImage;

import insets.InsetPadding;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import menu.MenuCallback;
import menu.MenuModel;

import org.json.JSONException;
import org.json.JSONObject;

import packages.PackageHelper;

import platform.PlatformApp;

import promo.BadgeClickListener;
import promo.PromoBadge;

import r0.KaR.cANFKfwv;

import recycler.BoundsCallback;
import recycler.ItemHolder;
import recycler.ItemLayoutParams;
import recycler.LayoutController;
import recycler.UpdateOp;
import recycler.ViewRecycler;

import reedsolomon.DecodingException;
import reedsolomon.GaloisField;
import reedsolomon.GaloisPoly;

import remote.ClientCall;

import results.ActivityOutcome;
import results.ResultCallback;

import scanning.ImageSource;

import services.ComponentProvider;

import tasks.CanceledListener;
import tasks.CompletionSource;
import tasks.FailureListener;
import tasks.SuccessListener;

import telemetry.TelemetryClient;
import telemetry.TelemetryService;

import viewcompat.InsetsListener;
import viewcompat.InsetsSnapshot;

/**
 * One class serves every interface listed here; which ones work depends on the runtime type of
 * target.
 */
public class ActionHolder
        implements BoundsCallback,
        ViewCommand,
        SuccessListener,
        FailureListener,
        CanceledListener,
        ClientCall,
        ImageSource,
        MenuCallback,
        r_2,
        ResultCallback,
        InsetsListener,
        Store {
    public static volatile ActionHolder sharedInstance;
    /**
     * Holds the adapted object; each method casts it to its own expected type and does not check
     * it first.
     */
    public Object target;

    public ActionHolder(Object target) {
        this.target = target;
    }

    /**
     * Builds a holder around a component created by the app's ComponentProvider; any
     * IllegalStateException raised while checking the app or resolving the component is turned
     * into a null return instead of being thrown.
     */
    public static ActionHolder getInstance() {
        try {
            PlatformApp app = PlatformApp.getInstance();
            app.checkNotDeleted();
            return new ActionHolder(((ComponentProvider) app.components.get(ComponentProvider.class)).create());
        } catch (IllegalStateException e) {
            return null;
        }
    }

    /**
     * Leaves target null, so it must be assigned before any method that casts it is called.
     */
    public ActionHolder() {
    }

    /**
     * Chooses the target from kind: 8 gives an async Handler on the main looper, 12 a node
     * provider, 16 an AtomicInteger at zero, 10 a CountDownLatch of one, and any other value a
     * HashSet.
     */
    public ActionHolder(int kind) {
        switch (kind) {
            case 8:
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerFactory.createAsync(mainLooper);
                } else {
                    try {
                        // Below API 28 the async Handler is built through the reflective (Looper,
                        // Callback, boolean) constructor with true as the flag.
                        handler = (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        // If that constructor cannot be reached, a plain Handler on the same
                        // looper is used, so messages are not marked asynchronous.
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // Errors thrown inside the constructor are unwrapped, so the caller sees
                        // the original RuntimeException or Error rather than the reflection
                        // wrapper.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw ((RuntimeException) cause);
                        }
                        if (cause instanceof Error) {
                            throw ((Error) cause);
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.target = handler;
                return;
            case 12:
                if (Build.VERSION.SDK_INT >= 26) {
                    // Passes this holder into the provider; on API 26 and above a different
                    // provider class is chosen.
                    this.target = new ModernNodeProvider(this);
                    return;
                } else {
                    this.target = new LegacyNodeProvider(this);
                    return;
                }
            case 16:
                this.target = new AtomicInteger(0);
                return;
            case 10:
                // A count of one means the first of onSuccess, onFailure or onCanceled releases
                // any waiting thread.
                this.target = new CountDownLatch(1);
                return;
            default:
                this.target = new HashSet();
                return;
        }
    }

    /**
     * Copies the pixels row by row with a stride equal to the width, so pixel (x, y) is at index y
     * * width + x; a 3 by 2 bitmap gives six ints, and (2, 1) sits at index 5.
     */
    public static PixelImage fromBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return new PixelImage(width, height, pixels);
    }

    /**
     * Keeps at most one badge shown: the badge stored in target is cleared from its views before
     * the new one is drawn, and a null badge only clears.
     */
    public void updateBanner(Activity activity, PromoBadge badge, BadgeClickListener clickListener) {
        PromoBadge current = (PromoBadge) this.target;
        if (current != null) {
            TextView anchorView = (TextView) activity.findViewById(current.anchorViewId);
            TextView countView = (TextView) activity.findViewById(current.countViewId);
            // Removes the background and padding and hides the count, so the old anchor shows no
            // leftover badge.
            anchorView.setBackground(null);
            anchorView.setPadding(0, 0, 0, 0);
            countView.setVisibility(View.GONE);
            this.target = null;
        }
        if (badge == null) {
            return;
        }
        // The new badge is stored before its views are styled, so a later call can clear it again.
        this.target = badge;
        TextView newAnchorView = (TextView) activity.findViewById(badge.anchorViewId);
        TextView newCountView = (TextView) activity.findViewById(badge.countViewId);
        newAnchorView.setBackgroundResource(2131230862);
        int count = badge.getCount(activity);
        // The plural string is picked by count, and count is also formatted into it.
        newCountView.setText(activity.getResources().getQuantityString(2131755011, count, Integer.valueOf(count)));
        newCountView.setVisibility(View.VISIBLE);
        newCountView.setOnClickListener(clickListener);
    }

    /**
     * The range is half open: positionStart 3 with itemCount 2 marks the holders at positions 3
     * and 4 but not 5.
     */
    public void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.v.getChildCount();
        int positionEnd = positionStart + itemCount;
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.v.getChildAt(i);
            ItemHolder holder = RecyclerView.I(child);
            if (holder != null && !holder.shouldIgnore()) {
                int position = holder.position;
                if (position >= positionStart && position < positionEnd) {
                    // Flag 2 is added to every holder in range whether or not a payload is given.
                    holder.addFlags(2);
                    if (payload == null) {
                        // A null payload adds flag 1024 instead of storing anything; a non-null
                        // payload is stored only while that flag is clear.
                        holder.addFlags(1024);
                    } else if ((holder.flags & 1024) == 0) {
                        if (holder.payloads == null) {
                            // The payload list is created on first use, and an unmodifiable view
                            // of the same list is created with it.
                            ArrayList payloads = new ArrayList();
                            holder.payloads = payloads;
                            holder.unmodifiablePayloads = Collections.unmodifiableList(payloads);
                        }
                        holder.payloads.add(payload);
                    }
                    ((ItemLayoutParams) child.getLayoutParams()).insetsDirty = true;
                }
            }
        }
        // Cached holders in range also get flag 2 and are passed to recycleCachedViewAt.
        ViewRecycler recycler = recyclerView.s_3;
        ArrayList cachedViews = recycler.cachedViews;
        // The walk runs from the end, so if recycling drops the entry at index, the lower indices
        // still to be visited keep their places.
        for (int index = cachedViews.size() - 1; index >= 0; index--) {
            ItemHolder cached = (ItemHolder) cachedViews.get(index);
            if (cached != null) {
                int position = cached.position;
                if (position >= positionStart && position < positionEnd) {
                    cached.addFlags(2);
                    recycler.recycleCachedViewAt(index);
                }
            }
        }
        recyclerView.A0_3 = true;
    }

    /**
     * Holders at or after positionStart move down by itemCount: inserting 2 items at 5 moves the
     * holder at 5 to 7 and leaves the one at 4 alone.
     */
    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.v.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ItemHolder holder = RecyclerView.I(recyclerView.v.getChildAt(i));
            // Only holders that are not ignored are shifted, and each shift also sets
            // structureChanged.
            if (holder != null && !holder.shouldIgnore() && holder.position >= positionStart) {
                holder.offsetPosition(itemCount, false);
                recyclerView.w0.structureChanged = true;
            }
        }
        ArrayList cachedViews = recyclerView.s_3.cachedViews;
        int size = cachedViews.size();
        // Cached holders get the same shift so that their positions stay in step with the attached
        // children.
        for (int i = 0; i < size; i++) {
            ItemHolder cached = (ItemHolder) cachedViews.get(i);
            if (cached != null && cached.position >= positionStart) {
                cached.offsetPosition(itemCount, false);
            }
        }
        // Requests a new layout so that the views are placed at their new positions.
        recyclerView.requestLayout();
        recyclerView.z0 = true;
    }

    /**
     * Moving from 2 to 5 sends the holder at 2 to 5 and shifts the holders at 3, 4 and 5 up by one
     * to 2, 3 and 4; moving from 5 to 2 sends 5 to 2 and shifts 2, 3 and 4 down to 3, 4 and 5.
     */
    public void notifyItemMoved(int from, int to) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.v.getChildCount();
        int cachedOffset = -1;
        int start;
        int end;
        int inBetweenOffset;
        // Whichever way the move goes, start is always the lower end of the range and end the
        // upper, and the sign of inBetweenOffset fills the gap that the moved item leaves.
        if (from < to) {
            start = from;
            end = to;
            inBetweenOffset = -1;
        } else {
            end = from;
            start = to;
            inBetweenOffset = 1;
        }
        for (int i = 0; i < childCount; i++) {
            ItemHolder holder = RecyclerView.I(recyclerView.v.getChildAt(i));
            if (holder != null) {
                int position = holder.position;
                if (position >= start && position <= end) {
                    if (position == from) {
                        // The moved holder jumps by the full distance, which is negative when
                        // moving toward the front.
                        holder.offsetPosition(to - from, false);
                    } else {
                        holder.offsetPosition(inBetweenOffset, false);
                    }
                    recyclerView.w0.structureChanged = true;
                }
            }
        }
        ArrayList cachedViews = recyclerView.s_3.cachedViews;
        int cachedStart;
        int cachedEnd;
        // The cache uses the same range and the same in-between offset as the attached children:
        // -1 when moving forward and 1 when moving back.
        if (from < to) {
            cachedStart = from;
            cachedEnd = to;
        } else {
            cachedEnd = from;
            cachedStart = to;
            cachedOffset = 1;
        }
        int size = cachedViews.size();
        for (int i = 0; i < size; i++) {
            ItemHolder cached = (ItemHolder) cachedViews.get(i);
            if (cached != null) {
                int position = cached.position;
                if (position >= cachedStart && position <= cachedEnd) {
                    if (position == from) {
                        cached.offsetPosition(to - from, false);
                    } else {
                        cached.offsetPosition(cachedOffset, false);
                    }
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.z0 = true;
    }

    /**
     * Reports every action on a virtual view as not handled.
     */
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    /**
     * Supplies no node info for any virtual view id.
     */
    public NodeInfo createEmptyEntry(int virtualViewId) {
        return null;
    }

    /**
     * Supplies no node info for any focus type.
     */
    public NodeInfo createEmptyView(int focus) {
        return null;
    }

    /**
     * Looks for a holder that is not removed and whose position matches; a match that is not
     * hidden ends the scan at once.
     */
    public ItemHolder findViewHolderForPosition(int position) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.v.getChildCount();
        ItemHolder found = null;
        for (int i = 0; i < childCount; i++) {
            ItemHolder candidate = RecyclerView.I(recyclerView.v.getChildAt(i));
            if (candidate != null && !candidate.isRemoved() && candidate.position == position) {
                // a hidden view is only used when nothing visible matches
                if (((ArrayList) recyclerView.v.hiddenViews).contains(candidate.itemView)) {
                    found = candidate;
                } else {
                    found = candidate;
                    break;
                }
            }
        }
        // A hidden match that no visible match replaced is still reported as null, so only a
        // visible holder is ever returned.
        if (found == null || ((ArrayList) recyclerView.v.hiddenViews).contains(found.itemView)) {
            return null;
        }
        return found;
    }

    /**
     * Loads flag settings into the shared FlagStore at most once, using double-checked locking on
     * initialized with store.lock.
     */
    public Object initializeAds() {
        FlagStore store = AdRegistry.instance.flagStore;
        Context context = (Context) this.target;
        // This first check runs without the lock, so calls after a finished setup skip locking
        // altogether.
        if (!store.initialized) {
            synchronized (store.lock) {
                if (store.initialized) {
                    return null;
                }
                if (!store.initializing) {
                    store.initializing = true;
                }
                // Notes whether this process runs in the package named in the check; the crash and
                // init limits below are skipped there.
                store.inGmsProcess = TextUtils.equals(context.getPackageName(), "com.google.android.gms");
                if (context.getApplicationContext() != null) {
                    // The application context is preferred, so the store does not keep a
                    // shorter-lived context alive.
                    context = context.getApplicationContext();
                }
                store.context = context;
                try {
                    // If the package cannot be found, metaData keeps its earlier value.
                    store.metaData = PackageHelper.from(context).getApplicationInfo(PackageManager.GET_META_DATA, store.context.getPackageName()).metaData;
                } catch (PackageManager.NameNotFoundException | NullPointerException e) {
                }
                try {
                    Context flagsContext = store.context;
                    Context gmsContext = null;
                    try {
                        // Tries to reach the other package's context, whose preferences hold the
                        // shared ad flags; when that package is missing the context simply stays
                        // null.
                        gmsContext = flagsContext.createPackageContext("com.google.android.gms", Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                    if (gmsContext != null || flagsContext == null
                            || (gmsContext = flagsContext.getApplicationContext()) != null) {
                        flagsContext = gmsContext;
                    }
                    SharedPreferences gmsPreferences;
                    if (flagsContext != null) {
                        try {
                            gmsPreferences = flagsContext.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);
                        } catch (IllegalStateException e) {
                            AdLog.error("", e);
                            gmsPreferences = null;
                        }
                    } else {
                        gmsPreferences = null;
                    }
                    if (gmsPreferences != null) {
                        // When the shared flag preferences can be opened, flag reads are switched
                        // to a reader backed by them.
                        FlagReaders.current.set(new PreferenceFlagReader(gmsPreferences));
                    }
                    // give up on flags after too many crashes or inits without a successful write
                    if (!store.inGmsProcess) {
                        Flag crashLimit = WriteLimitFlags.crashLimit;
                        // A limit of zero or less turns this check off. Otherwise, with a limit of
                        // 3 and a stored count of 3, the store is marked disabled and initialized
                        // and setup stops there.
                        if ((Long) crashLimit.get() > 0L) {
                            SharedPreferences admob = store.context.getSharedPreferences("admob", Context.MODE_PRIVATE);
                            int crashes;
                            if (admob != null) {
                                try {
                                    // A value stored under this key with a type other than int
                                    // counts as zero instead of failing setup.
                                    crashes = admob.getInt("crash_without_write", 0);
                                } catch (ClassCastException e) {
                                    crashes = 0;
                                }
                            } else {
                                crashes = 0;
                            }
                            if (crashes >= (Long) crashLimit.get()) {
                                store.disabled = true;
                                store.initialized = true;
                                // This early return still runs the finally block, so initializing
                                // is reset and ready is opened.
                                return null;
                            }
                        }
                    }
                    if (!store.inGmsProcess) {
                        Flag initLimit = WriteLimitFlags.initLimit;
                        // Works like the crash check, but counts inits that ended without a write.
                        if ((Long) initLimit.get() > 0L) {
                            SharedPreferences admob = store.context.getSharedPreferences("admob", Context.MODE_PRIVATE);
                            int inits;
                            if (admob != null) {
                                try {
                                    inits = admob.getInt("init_without_write", 0);
                                } catch (ClassCastException e) {
                                    inits = 0;
                                }
                            } else {
                                inits = 0;
                            }
                            if (inits >= (Long) initLimit.get()) {
                                store.disabled = true;
                                store.initialized = true;
                                return null;
                            }
                        }
                    }
                    Context appContext = store.context;
                    // forceLocal makes the app's own context the source of flags; otherwise the
                    // app settings JSON may opt in through local_flags_enabled.
                    if (!(Boolean) LocalFlagSettings.forceLocal.get()) {
                        if ((Boolean) LocalFlagSettings.checkLocalSetting.get()) {
                            SharedPreferences admob = appContext.getSharedPreferences("admob", Context.MODE_PRIVATE);
                            if (admob != null) {
                                StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
                                String settings;
                                try {
                                    // Disk reads and writes are allowed only for this one read,
                                    // and the previous thread policy is put back in finally even
                                    // if the read throws.
                                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(oldPolicy)
                                            .permitDiskReads().permitDiskWrites().build());
                                    settings = admob.getString("app_settings_json", lSfADjaU.ngnAvFBGprDK);
                                } finally {
                                    StrictMode.setThreadPolicy(oldPolicy);
                                }
                                boolean localFlagsEnabled;
                                try {
                                    // Settings that fail to parse count as local flags being off,
                                    // so the earlier choice of context stays.
                                    localFlagsEnabled = new JSONObject(settings).optBoolean("local_flags_enabled");
                                } catch (JSONException e) {
                                    localFlagsEnabled = false;
                                }
                                if (localFlagsEnabled) {
                                    flagsContext = store.context;
                                }
                            }
                        }
                    } else {
                        flagsContext = store.context;
                    }
                    // With no context to read from, setup ends with initialized still false, so a
                    // later call will try again.
                    if (flagsContext == null) {
                        return null;
                    }
                    SharedPreferences flagPreferences;
                    try {
                        // The flag preferences come from whichever context was chosen above,
                        // either the other package or this app.
                        flagPreferences = flagsContext.getSharedPreferences(vUHzdp.ThTyLuamRuFzqie, Context.MODE_PRIVATE);
                    } catch (IllegalStateException e) {
                        AdLog.error("", e);
                        flagPreferences = null;
                    }
                    store.preferences = flagPreferences;
                    if (!(Boolean) LocalFlagSettings.skipChangeListener.get()) {
                        SharedPreferences registered = store.preferences;
                        if (registered != null) {
                            // The store registers itself for preference changes, so later edits to
                            // these preferences reach it.
                            registered.registerOnSharedPreferenceChangeListener(store);
                        }
                    }
                    SharedPreferences preferences = store.preferences;
                    if (preferences != null) {
                        try {
                            StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
                            String json;
                            try {
                                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(oldPolicy)
                                        .permitDiskReads().permitDiskWrites().build());
                                // A missing key reads as an empty JSON object, which gives an
                                // empty configuration.
                                json = preferences.getString("flag_configuration", "{}");
                            } finally {
                                StrictMode.setThreadPolicy(oldPolicy);
                            }
                            store.configuration = new JSONObject(json);
                        } catch (JSONException e) {
                            // a malformed configuration leaves the previous one in place
                        }
                    }
                    // Only a run that reaches this point is marked initialized; an exception
                    // thrown earlier leaves it false for a retry.
                    store.initialized = true;
                } finally {
                    store.initializing = false;
                    // Opening ready in finally wakes any thread waiting on it, whether setup ended
                    // normally, stopped early or threw.
                    store.ready.open();
                }
            }
        }
        return null;
    }

    /**
     * Returns a read-only view backed by the set, not a copy, so later additions show through it;
     * the lock is held only while the view is created.
     */
    public Set snapshot() {
        Set set;
        HashSet hashSet = (HashSet) this.target;
        synchronized (hashSet) {
            set = Collections.unmodifiableSet(hashSet);
        }
        return set;
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
        // Forwards the mode change to the callback stored on the menu view, if one is set.
        MenuCallback callback = ((ActionMenuView) this.target).M;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        // Offers the item to the toolbar's own handler first; if that declines, it goes to the
        // host window callback with feature id 0, and with no listener set the result is false.
        o_2 listener = ((ActionMenuView) this.target).R;
        if (listener != null) {
            Toolbar toolbar = (Toolbar) ((CallbackHolder) listener).owner;
            boolean handled;
            if (toolbar.a0.onMenuItemSelected(menuItem)) {
                handled = true;
            } else {
                p1_2 menuListener = toolbar.c0;
                handled = menuListener != null
                        ? ((ToolbarHost) ((CallbackHolder) menuListener).owner).windowCallback.onMenuItemSelected(0, menuItem)
                        : false;
            }
            if (handled) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps each command to a callback on D: 1 add, 2 remove, 4 update, 8 move; any other command
     * is ignored.
     */
    public void dispatchUpdate(UpdateOp op) {
        int cmd = op.cmd;
        RecyclerView recyclerView = (RecyclerView) this.target;
        if (cmd != 1) {
            if (cmd != 2) {
                if (cmd != 4) {
                    if (cmd != 8) {
                        return;
                    }
                    recyclerView.D.onItemsMoved(op.positionStart, op.itemCount);
                    return;
                }
                recyclerView.D.onItemsUpdated(op.positionStart, op.itemCount);
                return;
            }
            recyclerView.D.onItemsRemoved(op.positionStart, op.itemCount);
            return;
        }
        recyclerView.D.onItemsAdded(op.positionStart, op.itemCount);
    }

    /**
     * Corrects the received code words in place over the field in target, with twoS check symbols,
     * and returns how many symbols it changed; with twoS equal to 4 at most two errors can be
     * corrected.
     */
    public int correctErrors(int[] received, int twoS) throws DecodingException {
        int[] coefficients;
        GaloisField field = (GaloisField) this.target;
        // An empty input is rejected; the highest-degree coefficient comes first, and leading
        // zeros are stripped so the polynomial's degree is exact.
        if (received.length == 0) {
            throw new IllegalArgumentException();
        }
        int length = received.length;
        if (length <= 1 || received[0] != 0) {
            coefficients = received;
        } else {
            int firstNonZero = 1;
            while (firstNonZero < length && received[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                // An all-zero input becomes the single coefficient 0.
                coefficients = new int[]{0};
            } else {
                coefficients = new int[length - firstNonZero];
                System.arraycopy(received, firstNonZero, coefficients, 0, coefficients.length);
            }
        }
        int[] syndromes = new int[twoS];
        boolean noError = true;
        for (int i = 0; i < twoS; i++) {
            // Syndrome i is the received polynomial evaluated at the field element with exponent
            // generatorBase + i.
            int exponent = field.generatorBase + i;
            int point = field.expTable[exponent];
            int value;
            // A point of zero yields the constant term, and a point of one yields the sum of all
            // coefficients, which is their XOR here; any other point is evaluated with Horner's
            // rule.
            if (point == 0) {
                value = coefficients[coefficients.length - 1];
            } else if (point == 1) {
                value = 0;
                for (int coefficient : coefficients) {
                    value ^= coefficient;
                }
            } else {
                value = coefficients[0];
                for (int j = 1; j < coefficients.length; j++) {
                    value = field.multiply(point, value) ^ coefficients[j];
                }
            }
            // Syndromes are stored in reverse so that the first one becomes the constant term of
            // the syndrome polynomial.
            syndromes[(twoS - 1) - i] = value;
            if (value != 0) {
                noError = false;
            }
        }
        if (noError) {
            // When every syndrome is zero the word is already valid; nothing is changed and zero
            // is returned.
            return 0;
        }
        // Euclidean algorithm on the syndrome polynomial
        GaloisPoly rLast = new GaloisPoly(field, syndromes);
        // Starts from x to the power twoS, and the swap makes rLast the operand of higher degree.
        GaloisPoly r = field.buildMonomial(twoS, 1);
        GaloisPoly zero = field.zero;
        if (r.getDegree() >= rLast.getDegree()) {
            GaloisPoly swap = r;
            r = rLast;
            rLast = swap;
        }
        GaloisPoly t = field.one;
        GaloisPoly tLast = zero;
        // Runs until the remainder's degree falls below twoS / 2; with twoS equal to 4 it stops
        // once r has degree 1 or less, and t then holds the unscaled error locator.
        while (r.getDegree() * 2 >= twoS) {
            if (r.isZero()) {
                throw new DecodingException("r_{i-1} was zero");
            }
            int denominatorLeadingTermInverse = field.inverse(r.getCoefficient(r.getDegree()));
            GaloisPoly quotient = zero;
            int degreeDiff;
            int scale;
            // Polynomial long division of rLast by r, building the quotient one monomial at a
            // time.
            while (rLast.getDegree() >= r.getDegree() && !rLast.isZero()) {
                degreeDiff = rLast.getDegree() - r.getDegree();
                scale = field.multiply(rLast.getCoefficient(rLast.getDegree()), denominatorLeadingTermInverse);
                quotient = quotient.addOrSubtract(field.buildMonomial(degreeDiff, scale));
                rLast = rLast.addOrSubtract(r.multiplyByMonomial(degreeDiff, scale));
            }
            // Updates the locator with the recurrence t_new = q·t + t_last; adding and subtracting
            // are the same operation in this field.
            GaloisPoly nextT = quotient.multiply(t).addOrSubtract(tLast);
            if (rLast.getDegree() >= r.getDegree()) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial? r: " + rLast
                        + ryLsGIVkB.jYocZFT + r);
            }
            GaloisPoly remainder = rLast;
            rLast = r;
            r = remainder;
            tLast = t;
            t = nextT;
        }
        int sigmaTildeAtZero = t.getCoefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new DecodingException("sigmaTilde(0) was zero");
        }
        // Scales both polynomials so that the locator's constant term is 1, giving sigma and
        // omega.
        int inverse = field.inverse(sigmaTildeAtZero);
        GaloisPoly[] sigmaOmega = {t.multiplyScalar(inverse), r.multiplyScalar(inverse)};
        GaloisPoly sigma = sigmaOmega[0];
        GaloisPoly omega = sigmaOmega[1];
        int numErrors = sigma.getDegree();
        int[] errorLocations;
        // With a single error, the coefficient of x in sigma is that error's location, so no
        // search is needed.
        if (numErrors == 1) {
            errorLocations = new int[]{sigma.getCoefficient(1)};
        } else {
            errorLocations = new int[numErrors];
            int found = 0;
            // Tries every nonzero field element as a root of sigma, and each root's inverse is an
            // error location.
            for (int i = 1; i < field.size && found < numErrors; i++) {
                if (sigma.evaluateAt(i) == 0) {
                    errorLocations[found] = field.inverse(i);
                    found++;
                }
            }
            // Finding fewer roots than sigma's degree means the errors cannot be placed.
            if (found != numErrors) {
                throw new DecodingException("Error locator degree does not match number of roots");
            }
        }
        int locationCount = errorLocations.length;
        int[] errorMagnitudes = new int[locationCount];
        for (int i = 0; i < locationCount; i++) {
            int xiInverse = field.inverse(errorLocations[i]);
            int denominator = 1;
            for (int j = 0; j < locationCount; j++) {
                if (i != j) {
                    int term = field.multiply(errorLocations[j], xiInverse);
                    int lowBit = term & 1;
                    // Flipping the low bit adds 1 in a field of characteristic two, so each factor
                    // is 1 + X_j·X_i⁻¹.
                    denominator = field.multiply(denominator, lowBit == 0 ? term | 1 : term & (-2));
                }
            }
            // Each magnitude is omega(X_i⁻¹) divided by the product of those factors; when
            // generatorBase is not zero it is scaled once more by X_i⁻¹.
            errorMagnitudes[i] = field.multiply(omega.evaluateAt(xiInverse), field.inverse(denominator));
            if (field.generatorBase != 0) {
                errorMagnitudes[i] = field.multiply(errorMagnitudes[i], xiInverse);
            }
        }
        for (int i = 0; i < errorLocations.length; i++) {
            int lastIndex = received.length - 1;
            int location = errorLocations[i];
            if (location == 0) {
                throw new IllegalArgumentException();
            }
            // The field log of a location counts from the last symbol: for a 10-symbol word and a
            // location with log 3, index 9 - 3 = 6 is corrected.
            int position = lastIndex - field.logTable[location];
            // A location beyond the start of the word cannot be corrected, so decoding fails.
            if (position < 0) {
                throw new DecodingException(rsyxHHdRsA.MBI);
            }
            // Adding the magnitude is done by XOR, which in this field also cancels the error.
            received[position] = received[position] ^ errorMagnitudes[i];
        }
        return errorLocations.length;
    }

    @Override
    public PixelImage getImage() {
        // Converts the frame's original bitmap each time it is called; nothing is cached.
        return fromBitmap((Bitmap) ((BitmapFrame) this.target).bitmap);
    }

    @Override
    public PixelImage getProcessedImage() {
        return fromBitmap(((BitmapFrame) this.target).getProcessedBitmap());
    }

    @Override
    public PixelImage getRotatedImage() {
        BitmapFrame frame = (BitmapFrame) this.target;
        // The rotated bitmap is made once, turned 90 degrees counterclockwise so its width and
        // height swap, and kept on the frame for later calls.
        if (frame.rotatedBitmap == null) {
            Bitmap bitmap = (Bitmap) frame.bitmap;
            Matrix matrix = new Matrix();
            matrix.postRotate(-90.0f);
            frame.rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }
        return fromBitmap((Bitmap) frame.rotatedBitmap);
    }

    @Override
    public PixelImage getRotatedProcessedImage() {
        BitmapFrame frame = (BitmapFrame) this.target;
        // Rotates and caches the processed bitmap in the same way, so getProcessedBitmap runs only
        // on the first call.
        if (frame.rotatedProcessedBitmap == null) {
            Bitmap processed = frame.getProcessedBitmap();
            Matrix matrix = new Matrix();
            matrix.postRotate(-90.0f);
            frame.rotatedProcessedBitmap = Bitmap.createBitmap(processed, 0, 0, processed.getWidth(), processed.getHeight(), matrix, false);
        }
        return fromBitmap((Bitmap) frame.rotatedProcessedBitmap);
    }

    @Override
    public ValueFlow getData() {
        // Delegates to the wrapped store.
        return ((Store) this.target).getData();
    }

    /**
     * Each of the three outcomes counts the latch down, so a waiting thread is released whether
     * the task succeeds, fails or is canceled.
     */
    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onFailure(Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public Object updateData(BinaryFunction transform, ContinuationStep continuation) {
        // Passes the transform to the wrapped store after wrapping it in a ContinuationStep.
        return ((Store) this.target).updateData(new ContinuationStep(transform, null), continuation);
    }

    /**
     * Sends the request stored in target to the service as a one-way binder call, then completes
     * the task without waiting for a reply.
     */
    @Override
    public void accept(Object clientObject, Object sourceObject) throws RemoteException {
        BaseClient client = (TelemetryClient) clientObject;
        CompletionSource completionSource = (CompletionSource) sourceObject;
        BaseProxy service = (TelemetryService) client.getService();
        ClientRequest request = (ClientRequest) this.target;
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(service.descriptor);
        // An int of 0 marks a null request and 1 a request that follows, so the receiver knows
        // whether to read one.
        if (request == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            request.writeToParcel(parcel, 0);
        }
        try {
            // Transaction code 1 is sent one-way with no reply parcel; the parcel is recycled even
            // if the call throws.
            service.binder.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            parcel.recycle();
        }
        // This line is reached only if the transaction did not throw; a RemoteException skips it
        // and goes to the caller.
        completionSource.setResult(null);
    }

    /**
     * Dismisses the view only when s(view) is true, otherwise returns false and changes nothing.
     */
    @Override
    public boolean perform(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        if (!swipeDismissBehavior.s(view)) {
            return false;
        }
        boolean rightToLeft = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int direction = swipeDismissBehavior.e;
        // The offset is -width when e is 0 in a right-to-left layout or e is 1 in a left-to-right
        // one, and +width otherwise: a 200-pixel-wide view with e 0 in a left-to-right layout
        // moves 200 to the right.
        int width = (direction != 0 || !rightToLeft) && (direction != 1 || rightToLeft) ? view.getWidth() : -view.getWidth();
        view.offsetLeftAndRight(width);
        // The view is made fully transparent before the listener is told, so it is already hidden
        // when onDismiss runs.
        view.setAlpha(0.0f);
        CallbackHolder listener = swipeDismissBehavior.b;
        if (listener != null) {
            listener.onDismiss(view);
        }
        return true;
    }

    @Override
    public InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        // Copies only the left, top and right insets, and returns the same insets object it was
        // given.
        InsetPadding padding = (InsetPadding) this.target;
        padding.leftInset = insets.getLeftInset();
        padding.topInset = insets.getTopInset();
        padding.rightInset = insets.getRightInset();
        padding.updatePadding();
        return insets;
    }

    /**
     * Passes the billing result on to the activity's ResultReceiver and always finishes the
     * activity, whatever the outcome.
     */
    @Override
    public void onResult(Object result) {
        Bundle bundle;
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) this.target;
        ActivityOutcome outcome = (ActivityOutcome) result;
        Intent intent = outcome.data;
        int resultCode = outcome.resultCode;
        Bundle extras = intent == null ? null : intent.getExtras();
        // Any result code but RESULT_OK adds error details to the extras that are sent on.
        if (resultCode != Activity.RESULT_OK) {
            if (extras != null) {
                bundle = extras;
            } else {
                bundle = new Bundle();
            }
            w_2.h("ProxyBillingActivityV2", "External offer flow finished with resultCode: " + resultCode);
            bundle.putInt("INTERNAL_LOG_ERROR_REASON", 134);
            bundle.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS", "External offer flow finished with error resultCode: " + resultCode);
            extras = bundle;
        }
        // The response code sent on is read from the intent, not taken from resultCode.
        int responseCode = w_2.e(intent, "ProxyBillingActivityV2").a;
        ResultReceiver resultReceiver = activity.w;
        if (resultReceiver != null) {
            // extras may still be null here, when the result was OK and the intent carried no
            // extras.
            resultReceiver.send(responseCode, extras);
        } else {
            w_2.h("ProxyBillingActivityV2", cANFKfwv.VgHlUoKF);
        }
        // A nonzero response code is logged but sent on like any other.
        if (responseCode != 0) {
            w_2.h("ProxyBillingActivityV2", "External offer flow finished with billing responseCode: " + responseCode);
        }
        activity.finish();
    }

    @Override
    public int getParentStart() {
        // Left padding only; the start side is always taken as the left.
        return ((LayoutController) this.target).getPaddingLeft();
    }

    @Override
    public int getParentEnd() {
        LayoutController controller = (LayoutController) this.target;
        // With a width of 1080 and right padding of 16, children may extend up to 1064.
        return controller.width - controller.getPaddingRight();
    }

    @Override
    public int getChildStart(View view) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Widens the child's start by its decoration inset and left margin: left 100, inset 8 and
        // margin 12 give 80.
        return (view.getLeft() - ((ItemLayoutParams) view.getLayoutParams()).decorInsets.left) - marginLayoutParams.leftMargin;
    }

    @Override
    public int getChildEnd(View view) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Widens the right edge in the same way, adding the right decoration inset and the right
        // margin.
        return view.getRight() + ((ItemLayoutParams) view.getLayoutParams()).decorInsets.right + marginLayoutParams.rightMargin;
    }

    @Override
    public View getChildAt(int index) {
        // Delegates to the layout controller.
        return ((LayoutController) this.target).getChildAt(index);
    }
}
