/*
 * Bundles many unrelated callbacks into one class that stores two context objects, owner and
 * extra, plus a kind code. Each interface method casts owner and extra to the types it needs, and
 * methods with several behaviours switch on kind to pick one. The behaviours include loading
 * stored events and their metadata from SQLite, deleting events or recording drop counts, building
 * version entries and traced component instances, logging ad revenue, caching a config snapshot,
 * recording fetch outcomes, running a realtime config connection and launching an in-app review.
 * Whoever builds an instance must pair each kind with the owner and extra types that the called
 * method expects, or the cast fails with a ClassCastException at call time.
 */
package app.remote;

import tasks.CompletionListener;
import tasks.ContinuationStep;
import tasks.ListenerCallback;
import tasks.ResultCallback;
import tasks.SuccessStep;

import callbacks.ResultHandler;

import remoteconfig.ConfigCache;
import remoteconfig.ConfigSnapshot;
import remoteconfig.FetchHandler;
import remoteconfig.FetchMetadata;
import remoteconfig.RealtimeClient;

import scheduling.PurchaseFlow;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.c1_2;
import androidx.lifecycle.w_2;
import androidx.preference.Preference;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.firebase.FirebaseCommonRegistrar;

import nativeads.NativeAdData;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import consent.ui.ConfigSource;

import m1.ke.EOAXyqKOGz;

import net.galtarel.ui.create.qr.Vc.znDtEqTWeDM;
import net.galtarel.ui.main.MainActivityImpl;
import net.galtarel.ui.purchase.PurchaseActivity;
import net.galtarel.ui.settings.ProFeaturePreference;

import runtime.DeliveryContext;

import dispatch.Dispatchable;

import common.Hook;
import components.ComponentSpec;
import components.InstanceFactory;
import display.DisplayChangeListener;
import display.Unregistrable;
import paid.PaidEventHandler;
import synchronization.GuardedBlock;
import persistence.DbFunction;
import persistence.MetadataEntry;
import persistence.MetricsStorage;
import persistence.SqlEventStorage;
import persistence.StorageConfig;
import persistence.StoredEvent;
import delivery.DeliveryPriority;
import encoding.EventDraft;
import container.EvaluationScope;
import metadata.PlatformValue;
import platform.VersionEntry;
import logging.DropReason;
import app.tasks.TaskAdapter;
import app.tasks.TaskBinding;
import app.tasks.TaskViewHolder;
import detail.DetailState;
import model.TaskEntry;
import app.AppStateHelper;
import revenue.PaidValue;
import adviews.AdContainerView;
import ads.tier.AdRequestInfo;
import adlog.AdSlot;
import adlog.BannerSlot;
import ads.tier.TierResolver;
import loader.AdRequestHolder;
import configerrors.ResultListener;
import configerrors.ServerException;
import configerrors.ThrottledException;
import util.TaskUtils;
import listeners.ActionListener;
import review.ReviewClient;
import review.ReviewResultReceiver;
import review.ReviewTicket;
import settings.PrefsProvider;
import prompts.RatingPrompt;
import time.WallClock;
import animation.TransitionHandle;

// Shared callback object; which behaviour runs depends on kind.
public final class CallbackAdapter implements c1_2, Hook, InstanceFactory, SuccessStep, ContinuationStep, Dispatchable, Unregistrable, ResultHandler, PaidEventHandler, CompletionListener, GuardedBlock, DbFunction {

    /**
     * Only the methods that switch on it read it, and any value that no case matches takes that
     * switch's default branch.
     */
    public final int kind;
    public final Object owner;
    /**
     * Holds the second context object; the chaining constructor stores the previous
     * CallbackAdapter here.
     */
    public final Object extra;

    /**
     * Chaining constructor that stores prev as extra and does not keep name.
     */
    public CallbackAdapter(Object owner, CallbackAdapter prev, String name, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = prev;
    }

    /**
     * Most behaviours use this constructor, where kind, owner and extra must match what the later
     * called method casts them to.
     */
    public CallbackAdapter(Object owner, int kind, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    /**
     * Removes the display listener held in extra from the DisplayManager held in owner.
     */
    @Override
    public void unregister() {
        ((DisplayManager) owner).unregisterDisplayListener((DisplayChangeListener) extra);
    }

    /**
     * Receives the open database as input and loads events for the request's priority first, so
     * that priority gets first claim on the load limit. It then fills the remaining room from the
     * other priorities in enum order and finally rebuilds each event that has metadata rows.
     */
    @Override
    public Object apply(Object input) {
        SqlEventStorage helper = (SqlEventStorage) owner;
        DeliveryContext request = (DeliveryContext) extra;
        SQLiteDatabase database = (SQLiteDatabase) input;
        StorageConfig limits = helper.config;
        ArrayList<StoredEvent> candidates = helper.loadEvents(database, request, limits.maxLoadCount);
        for (DeliveryPriority level : DeliveryPriority.values()) {
            if (level == request.priority) {
                continue;
            }
            // Example: with maxLoadCount 100 and 70 events already loaded, the next priority may
            // add at most 30; once the list reaches 100 the loop stops early.
            int remaining = limits.maxLoadCount - candidates.size();
            if (remaining <= 0) {
                break;
            }
            // A fresh builder is used for each priority, copying the backend name and extras, so
            // only the priority differs from the request.
            ConfigSource contextBuilder = DeliveryContext.builder();
            contextBuilder.setBackendName(request.backendName);
            if (level == null) {
                throw new NullPointerException("Null priority");
            }
            contextBuilder.priority = level;
            contextBuilder.extras = request.extras;
            candidates.addAll(helper.loadEvents(database, contextBuilder.build(), remaining));
        }
        HashMap<Long, Set<MetadataEntry>> idsToMetadata = new HashMap<>();
        // Builds a literal id list, for example event_id IN (3,7,9) for candidates with ids 3, 7
        // and 9; the comma is skipped after the last id.
        StringBuilder idList = new StringBuilder("event_id IN (");
        for (int i = 0; i < candidates.size(); i++) {
            idList.append(candidates.get(i).id);
            if (i < candidates.size() - 1) {
                idList.append(',');
            }
        }
        idList.append(')');
        // Rows are read by index below, so the column order event_id, name, value here must stay
        // in step with getLong(0), getString(1) and getString(2).
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, idList.toString(), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                Set<MetadataEntry> metadata = idsToMetadata.get(Long.valueOf(eventId));
                // Creates the set the first time an event id appears, so all rows for one event
                // collect in one set.
                if (metadata == null) {
                    metadata = new HashSet<>();
                    idsToMetadata.put(Long.valueOf(eventId), metadata);
                }
                metadata.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            cursor.close();
        }
        // Rebuilt events replace the originals in place through the ListIterator, which keeps the
        // list order; events without metadata rows stay as loaded.
        for (ListIterator it = candidates.listIterator(); it.hasNext(); ) {
            StoredEvent loaded = (StoredEvent) it.next();
            if (idsToMetadata.containsKey(Long.valueOf(loaded.id))) {
                EventDraft draft = loaded.event.toDraft();
                for (MetadataEntry entry : idsToMetadata.get(Long.valueOf(loaded.id))) {
                    draft.addMetadata(entry.name, entry.value);
                }
                // The stored event keeps its id and context but wraps the event rebuilt from the
                // draft with the metadata added.
                loaded = new StoredEvent(loaded.id, loaded.context, draft.build());
                it.set(loaded);
            }
        }
        return candidates;
    }

    /**
     * Refreshes the preference's pro state and then opens the purchase screen for its feature key,
     * whether or not pro is already active, and returns false.
     */
    @Override
    public boolean handleClick(Preference preference) {
        ProFeaturePreference pref = (ProFeaturePreference) owner;
        Context ctx = (Context) extra;
        boolean hasPro = pref.hasPro();
        pref.applyProState(hasPro);
        PurchaseActivity.start(ctx, pref.getFeatureKey());
        return false;
    }

    @Override
    public Object create(EvaluationScope evaluationScope) {
        // Kind 2 builds a VersionEntry whose value is chosen by the PlatformValue's own kind;
        // every other kind creates the component's instance inside a named trace section.
        switch (this.kind) {
            case 2:
                String name = (String) this.owner;
                PlatformValue valueSource = (PlatformValue) this.extra;
                Context context = (Context) evaluationScope.get(Context.class);
                String version;
                switch (valueSource.kind) {
                    // Reports the target SDK as text, for example "34" for targetSdkVersion 34, or
                    // an empty string when there is no ApplicationInfo.
                    case 6: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            version = String.valueOf(applicationInfo.targetSdkVersion);
                            break;
                        }
                        version = "";
                        break;
                    }
                    case 7:
                        version = FirebaseCommonRegistrar.a(context);
                        break;
                    case 8: {
                        // Checks the device type in the order tv, watch, automotive, embedded; the
                        // first match wins, and a device with none of these features yields an
                        // empty string.
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            version = "tv";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            version = "watch";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            version = "auto";
                            break;
                        }
                        // The embedded check runs only on API 26 or newer; on older devices this
                        // case falls through to the empty string.
                        if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            version = "embedded";
                            break;
                        }
                        version = "";
                        break;
                    }
                    default: {
                        // The installer lookup result is not used; the Play Store package name is reported instead.
                        context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        version = FirebaseCommonRegistrar.b("com.android.vending");
                        break;
                    }
                }
                return new VersionEntry(name, version);
            default:
                String sectionName = (String) this.owner;
                ComponentSpec component = (ComponentSpec) this.extra;
                // Ending the section in finally keeps begin and end paired even when the factory
                // throws, so later trace sections stay balanced.
                try {
                    Trace.beginSection(sectionName);
                    return component.factory.create(evaluationScope);
                } finally {
                    Trace.endSection();
                }
        }
    }

    @Override
    public Object execute() {
        // Kind 20 deletes stored events by id; any other kind records a drop count for each key in
        // the map.
        switch (this.kind) {
            case 20:
                PurchaseFlow purchaseFlow = (PurchaseFlow) this.owner;
                Iterable entries = (Iterable) this.extra;
                SqlEventStorage storage = (SqlEventStorage) purchaseFlow.eventStorage;
                storage.getClass();
                // An empty id collection skips the statement entirely, so no DELETE is compiled
                // without ids.
                if (entries.iterator().hasNext()) {
                    // The text from toIdList is appended directly after IN to form the WHERE
                    // clause.
                    String placeholders = SqlEventStorage.toIdList(entries);
                    StringBuilder sb = new StringBuilder();
                    sb.append("DELETE FROM events WHERE _id in ");
                    sb.append(placeholders);
                    storage.getDatabase().compileStatement(sb.toString()).execute();
                }
                return null;
            default:
                PurchaseFlow flow = (PurchaseFlow) this.owner;
                HashMap hashMap = (HashMap) this.extra;
                Iterator entryIt = hashMap.entrySet().iterator();
                while (entryIt.hasNext()) {
                    Map.Entry entry = (Map.Entry) entryIt.next();
                    MetricsStorage metrics = (MetricsStorage) flow.metricsStorage;
                    // Each map value must be an Integer; it is widened to long, and every key is
                    // recorded with the same drop reason.
                    long count = ((Integer) entry.getValue()).intValue();
                    String key = (String) entry.getKey();
                    ((SqlEventStorage) metrics).recordDropped(count, DropReason.INVALID_PAYLOD, key);
                }
                return null;
        }
    }

    /**
     * Stores the message on the detail state and then updates the row only while the view holder
     * is still bound to the position captured in the binding. A recycled holder that now shows
     * another row is left alone.
     */
    public void showMessage(String msg) {
        DetailState state = (DetailState) this.owner;
        TaskBinding holder = (TaskBinding) this.extra;
        state.message = msg;
        TaskAdapter adapter = holder.adapter;
        TaskViewHolder item = holder.viewHolder;
        int position = holder.position;
        TaskEntry task = holder.entry;
        if (item.boundPosition == position) {
            // The shown text comes from the task entry, not from msg, and a null text hides the
            // message view.
            CharSequence text = task.getMessage();
            boolean show = text != null;
            item.messageView.setText(text);
            item.messageView.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                // Example: a message view measured at 40 px starts the container 20 px lower and
                // slides it up over 200 ms. The message then fades in over the next 200 ms because
                // of its 200 ms start delay.
                int offset = item.messageView.getMeasuredHeight() / 2;
                item.container.setTranslationY(offset);
                item.container.animate().translationY(0).setDuration(200).start();
                item.messageView.setAlpha(0);
                item.messageView.animate().alpha(1).setDuration(200).setStartDelay(200).start();
                AppStateHelper.incrementCounter(adapter.context, 11);
            }
        }
    }

    @Override
    public void onPaidEvent(PaidValue event) {
        // Kind 11 logs revenue with the request info stored on the ad view; any other kind derives
        // it from the slot, using BANNER for a BannerSlot and CONTENT otherwise.
        switch (this.kind) {
            case 11:
                AdContainerView view = (AdContainerView) this.owner;
                AdRequestInfo requestInfo = (AdRequestInfo) this.extra;

                TierResolver.logRevenue(view.getContext(), requestInfo, event.valueMicros, (String) event.currencyCode);
                return;
            default:
                Context context = (Context) this.owner;
                AdSlot slot = (AdSlot) this.extra;

                long valueMicros = event.valueMicros;
                String currencyCode = (String) event.currencyCode;
                AdRequestInfo slotInfo = AdRequestInfo.CONTENT;
                if (slot instanceof BannerSlot) {
                    slotInfo = AdRequestInfo.BANNER;
                }

                TierResolver.logRevenue(context, slotInfo, valueMicros, currencyCode);
                return;
        }
    }

    @Override
    public void onAdLoaded(NativeAdData data) {
        // Clears the loading flag before notifying the listener, so a listener that starts another
        // load already sees the holder as idle.
        AdRequestHolder holder = (AdRequestHolder) this.owner;
        ResultListener callback = (ResultListener) this.extra;

        holder.loading = false;
        callback.onAdLoaded(data);
    }

    /**
     * Ignores its input, stores a completed task for the snapshot under the cache's lock, and
     * returns a separate completed task with the same snapshot to continue the chain.
     */
    @Override
    public ListenerCallback thenOnSuccess(Object unused) {
        ConfigCache cache = (ConfigCache) this.owner;
        ConfigSnapshot snapshot = (ConfigSnapshot) this.extra;

        synchronized (cache) {
            cache.cachedTask = TaskUtils.forResult(snapshot);
        }
        return TaskUtils.forResult(snapshot);
    }

    @Override
    public void onComplete(ListenerCallback task) {
        // Runs when the review request task finishes and continues only if it succeeded, the
        // prompt is not suppressed and the activity's lifecycle check against RESUMED passes.
        MainActivityImpl activity = (MainActivityImpl) this.owner;
        ReviewClient client = (ReviewClient) this.extra;

        if (task.isSuccessful() && !activity.promptSuppressed && ((w_2) activity.getLifecycle()).c.compareTo(androidx.lifecycle.o_2.RESUMED) >= 0) {
            // The shown flag, the counter and the timestamp are written before any review UI
            // starts, so they are stored even if the review flow later fails.
            RatingPrompt.setShown(activity, true);
            AppStateHelper.incrementCounter(activity, 15);
            long currentTimeMillis = System.currentTimeMillis();
            String shownKey = AppStateHelper.prefKey(3);
            PrefsProvider.get(activity).edit().putLong(shownKey, currentTimeMillis).apply();
            // Copies a long stored under one key to a second key; 0 is copied when nothing was
            // stored.
            long previous = AppStateHelper.getLongPref(5, activity, 0L);
            String copyKey = AppStateHelper.prefKey(16);
            PrefsProvider.get(activity).edit().putLong(copyKey, previous).apply();

            ListenerCallback flowTask;
            ReviewTicket ticket = (ReviewTicket) task.getResult();
            // A completed ticket needs no UI, so the flow task is a completed task with a null
            // result.
            if (ticket.completed) {
                flowTask = TaskUtils.forResult(null);
            } else {
                // Otherwise it launches the wrapper activity with the ticket's pending intent, the
                // current system UI visibility flags and a receiver built around resultReceiver,
                // whose task becomes the flow task.
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra(znDtEqTWeDM.bTKXqINA, ticket.pendingIntent);
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                ResultCallback resultReceiver = new ResultCallback();
                intent.putExtra(EOAXyqKOGz.krlEK, new ReviewResultReceiver((Handler) client.handler, resultReceiver));
                activity.startActivity(intent);
                flowTask = resultReceiver.task;
            }

            // The same listener is attached on both paths, once the flow task finishes.
            flowTask.addListener(new ActionListener(12, activity));
        }
    }

    @Override
    public Object then(ListenerCallback task) {
        // Kind 4 records the fetch outcome and passes the task on unchanged; kind 5 starts
        // fetchIfNeeded with 0 and the stored map; any other kind handles a realtime connection
        // result.
        switch (this.kind) {
            case 4:
                handleFetchResult(task);
                return task;
            case 5:
                return ((FetchHandler) this.owner).fetchIfNeeded(task, 0L, (HashMap) this.extra);
            default:
                RealtimeClient client = (RealtimeClient) this.owner;
                ListenerCallback fetchCallback = (ListenerCallback) this.extra;
                WallClock clock = client.clock;

                InputStream inputStream = null;
                InputStream errorStream = null;
                Integer httpStatusCode = null;
                try {
                    try {
                        // A failed connection task becomes an IOException, so it takes the same
                        // handling path as stream errors below.
                        if (!fetchCallback.isSuccessful()) {
                            throw new IOException(fetchCallback.getException());
                        }
                        client.connection = (HttpURLConnection) fetchCallback.getResult();
                        inputStream = client.connection.getInputStream();
                        errorStream = client.connection.getErrorStream();
                        httpStatusCode = Integer.valueOf(client.connection.getResponseCode());

                        // Only a 200 response resets the retry count to 8 under the client's lock,
                        // clears the realtime backoff and starts listening for updates.
                        if (httpStatusCode.intValue() == 200) {
                            synchronized (client) {
                                client.remainingRetries = 8;
                            }
                            client.metadata.setRealtimeBackoff(0, FetchMetadata.noBackoffTime);
                            client.autoFetch = client.createAutoFetch(client.connection);
                            client.autoFetch.listen();
                        }
                    } catch (IOException e) {
                        if (client.inBackground) {
                            client.handleBackgroundError();
                        } else {
                            Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
                        }
                    }
                } catch (Throwable th) {
                    // Any other throwable runs the same cleanup, backoff and reporting as the
                    // normal path below, and is then rethrown.
                    client.closeStreams(inputStream, errorStream);
                    client.setConnectionRunning(false);
                    boolean updateBackoffMetadata = !(client.inBackground || (httpStatusCode != null && !RealtimeClient.isRetryableStatus(httpStatusCode.intValue())));
                    if (updateBackoffMetadata) {
                        clock.getClass();
                        client.recordFailedAttempt(new Date(System.currentTimeMillis()));
                    }
                    if (updateBackoffMetadata || httpStatusCode == null || httpStatusCode.intValue() == 200) {
                        client.scheduleReconnect();
                        throw th;
                    }
                    String httpErrorMessage = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", new Object[]{httpStatusCode});
                    String errorMessage = httpStatusCode.intValue() == 403 ? RealtimeClient.readErrorMessage(client.connection.getErrorStream()) : httpErrorMessage;
                    client.reportFailure(new ServerException(errorMessage, httpStatusCode.intValue(), 0));
                    throw th;
                }

                client.closeStreams(inputStream, errorStream);
                client.setConnectionRunning(false);
                // Example: in the foreground with no status code, the value is true and a failed
                // attempt is timestamped; it is false for a status that isRetryableStatus rejects,
                // and always false in the background.
                boolean updateBackoffMetadata = !(client.inBackground || (httpStatusCode != null && !RealtimeClient.isRetryableStatus(httpStatusCode.intValue())));

                if (updateBackoffMetadata) {
                    clock.getClass();
                    client.recordFailedAttempt(new Date(System.currentTimeMillis()));
                }

                // Retryable failures, no response at all and a clean 200 schedule a reconnect. Other
                // statuses are reported as failures. A 403 takes its message from the error stream.
                if (updateBackoffMetadata || httpStatusCode == null || httpStatusCode.intValue() == 200) {
                    client.scheduleReconnect();
                    client.connection = null;
                    client.autoFetch = null;
                    // The returned task completes with a null result in every case; connection
                    // failures reach callers through reportFailure instead.
                    return TaskUtils.forResult(null);
                }

                // For example, a status of 400 gives the message ending in "HTTP status code:
                // 400".
                String httpErrorMessage = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", new Object[]{httpStatusCode});
                String errorMessage = httpStatusCode.intValue() == 403 ? RealtimeClient.readErrorMessage(client.connection.getErrorStream()) : httpErrorMessage;
                client.reportFailure(new ServerException(errorMessage, httpStatusCode.intValue(), 0));
                // Both references are cleared on either exit of the normal path, so no stale
                // connection or listener is left on the client.
                client.connection = null;
                client.autoFetch = null;
                return TaskUtils.forResult(null);
        }
    }

    @Override
    public void onCancel() {
        // Cancels the transition first and then runs the stored end action, so the end action
        // still runs even though the transition was cut short.
        TransitionHandle transition = (TransitionHandle) this.owner;
        androidx.fragment.app.d_2 endAction = (androidx.fragment.app.d_2) this.extra;

        transition.cancel();
        endAction.run();
    }

    /**
     * On success it writes a status of -1 and the fetch time from extra under the metadata lock.
     * Failures mark the metadata as throttled or failed, while a failed task with no exception
     * leaves it unchanged. The same task is returned in every case.
     */
    private Object handleFetchResult(ListenerCallback task) {
        FetchHandler handler = (FetchHandler) this.owner;
        Date fetchTime = (Date) this.extra;

        if (task.isSuccessful()) {
            FetchMetadata metadata = handler.metadata;
            synchronized (metadata.lock) {
                metadata.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
                return task;
            }
        }
        Exception exception = task.getException();
        if (exception == null) {
            return task;
        }
        if (exception instanceof ThrottledException) {
            handler.metadata.markThrottled();
            return task;
        }
        handler.metadata.markFailed();
        return task;
    }
}
