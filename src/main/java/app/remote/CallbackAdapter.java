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

import net.galtarel.MyApp;
import net.galtarel.ui.create.qr.Vc.znDtEqTWeDM;
import net.galtarel.ui.main.MainActivityImpl;
import net.galtarel.ui.purchase.PurchaseActivity;
import net.galtarel.ui.settings.ProFeaturePreference;

import runtime.DeliveryContext;
import runtime.LoggedEvent;

import dispatch.Dispatchable;

import common.Hook;
import components.ComponentSpec;
import components.InstanceFactory;
import display.DisplayChangeListener;
import display.Unregistrable;
import paid.PaidEventHandler;
import synchronization.GuardedBlock;
import persistence.DbFunction;
import persistence.EventStorage;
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
import review.ReviewToken;
import settings.PrefsProvider;
import prompts.RatingPrompt;
import time.WallClock;
import animation.TransitionHandle;

// Shared callback object; which behaviour runs depends on kind.
public final class CallbackAdapter implements c1_2, Hook, InstanceFactory, SuccessStep, ContinuationStep, Dispatchable, Unregistrable, ResultHandler, PaidEventHandler, CompletionListener, GuardedBlock, DbFunction {

    /**
     * Selects which interface behaviour this instance serves; each method reads owner and extra as
     * the types that behaviour expects.
     */
    public final int kind;
    public final Object owner;
    public final Object extra;

    /**
     * The name argument is not stored; the previous adapter becomes extra.
     */
    public CallbackAdapter(Object owner, CallbackAdapter prev, String name, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = prev;
    }

    public CallbackAdapter(Object owner, int kind, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public void unregister() {
        ((DisplayManager) owner).unregisterDisplayListener((DisplayChangeListener) extra);
    }

    /**
     * Loads events for one delivery request, capped at maxLoadCount in total. The requested
     * priority is filled first, then the other priorities in enum order take whatever room is
     * left.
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
            // For example, with a limit of 200 and 150 events already loaded, the next priority
            // may add at most 50. The loop stops once the limit is reached.
            int remaining = limits.maxLoadCount - candidates.size();
            if (remaining <= 0) {
                break;
            }
            // The extra priorities reuse the request's backend name and extras, so only events for
            // the same backend are added.
            ConfigSource contextBuilder = DeliveryContext.builder();
            contextBuilder.setBackendName(request.backendName);
            if (level == null) {
                throw new NullPointerException("Null priority");
            }
            contextBuilder.priority = level;
            contextBuilder.extras = request.extras;
            candidates.addAll(helper.loadEvents(database, contextBuilder.build(), remaining));
        }
        // Metadata rows are grouped per event id. A HashSet keeps one entry per distinct name and
        // value pair.
        HashMap<Long, Set<MetadataEntry>> idsToEvents = new HashMap<>();
        // Builds a clause such as "event_id IN (3,7,9)" from the candidate ids, in list order.
        StringBuilder idList = new StringBuilder("event_id IN (");
        for (int i = 0; i < candidates.size(); i++) {
            idList.append(candidates.get(i).id);
            if (i < candidates.size() - 1) {
                idList.append(',');
            }
        }
        idList.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, idList.toString(), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                Set<MetadataEntry> events = (Set<MetadataEntry>) idsToEvents.get(Long.valueOf(eventId));
                if (events == null) {
                    events = new HashSet<>();
                    idsToEvents.put(Long.valueOf(eventId), events);
                }
                events.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }
        // Events that have metadata are rebuilt with it and replaced in place. This keeps their id
        // and context and preserves the list order. Events without metadata are left as loaded.
        for (ListIterator it = candidates.listIterator(); it.hasNext(); ) {
            StoredEvent loaded = (StoredEvent) it.next();
            if (idsToEvents.containsKey(Long.valueOf(loaded.id))) {
                EventDraft eta = loaded.event.toDraft();
                for (MetadataEntry e_row : (Set<MetadataEntry>) idsToEvents.get(Long.valueOf(loaded.id))) {
                    eta.addMetadata(e_row.name, e_row.value);
                }
                long eventId2 = loaded.id;
                DeliveryContext original = loaded.context;
                LoggedEvent rebuilt = eta.build();
                loaded = new StoredEvent(eventId2, original, rebuilt);
                it.set(loaded);
            }
        }
        return candidates;
    }

    /**
     * Refreshes the preference's pro state before opening the purchase screen for its feature key.
     * Returning false leaves the click to further handling.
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

    /**
     * Kind 2 builds a VersionEntry named by owner, with a value chosen by the PlatformValue kind.
     * Any other kind delegates to the component's factory.
     */
    @Override
    public Object create(EvaluationScope evaluationScope) {
        switch (this.kind) {
            case 2:
                String str = (String) this.owner;
                PlatformValue valueSource = (PlatformValue) this.extra;
                Context context = (Context) evaluationScope.get(Context.class);
                String version;
                switch (valueSource.kind) {
                    // Reports the target SDK, or an empty string when no ApplicationInfo is
                    // available.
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
                    // Reports the device form factor. The checks run in order tv, watch, auto,
                    // embedded, and the first match wins. Embedded is only checked on API 26 and
                    // later. Any other device gets an empty string.
                    case 8: {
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
                        if ("com.android.vending" != null) {
                            version = FirebaseCommonRegistrar.b("com.android.vending");
                            break;
                        }
                        version = "";
                        break;
                    }
                }
                return new VersionEntry(str, version);
            // Wraps the factory call in a trace section named by owner. The finally block ends the
            // section even when the factory throws, so begin and end stay paired.
            default:
                String str2 = (String) this.owner;
                ComponentSpec component = (ComponentSpec) this.extra;
                try {
                    Trace.beginSection(str2);
                    Object value = component.factory.create(evaluationScope);
                    return value;
                } finally {
                    Trace.endSection();
                }
        }
    }

    /**
     * Kind 20 deletes the given event ids. It skips the statement when there are no ids. Any other
     * kind records each map entry as a dropped-event count under its key.
     */
    @Override
    public Object execute() {
        switch (this.kind) {
            case 20:
                PurchaseFlow purchaseFlow = (PurchaseFlow) this.owner;
                Iterable entries = (Iterable) this.extra;
                EventStorage storageApi = purchaseFlow.eventStorage;
                SqlEventStorage storage = (SqlEventStorage) storageApi;
                storage.getClass();
                if (entries.iterator().hasNext()) {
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
                    long count = ((Integer) entry.getValue()).intValue();
                    String str = (String) entry.getKey();
                    ((SqlEventStorage) metrics).recordDropped(count, DropReason.INVALID_PAYLOD, str);
                }
                return null;
        }
    }

    /**
     * Stores the message, then updates the row only if the view holder is still bound to the same
     * position. A holder recycled for another row is left alone.
     */
    public void showMessage(String msg) {
        DetailState owner2 = (DetailState) this.owner;
        TaskBinding holder = (TaskBinding) this.extra;
        owner2.message = msg;
        TaskAdapter adapter = holder.adapter;
        TaskViewHolder item = holder.viewHolder;
        int position = holder.position;
        TaskEntry task = holder.entry;
        if (item.boundPosition == position) {
            CharSequence text = task.getMessage();
            boolean show = text != null;
            item.messageView.setText(text);
            item.messageView.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                // The container starts shifted down by half the message height and slides back up.
                // For example, an 80 px message starts the container at 40 px. The message then
                // fades in after a 200 ms delay.
                int offset = item.messageView.getMeasuredHeight() / 2;
                item.container.setTranslationY(offset);
                item.container.animate().translationY(0).setDuration(200).start();
                item.messageView.setAlpha(0);
                item.messageView.animate().alpha(1).setDuration(200).setStartDelay(200).start();
                // Counter 11 is incremented only when a message is actually shown.
                AppStateHelper.incrementCounter(adapter.context, 11);
            }
        }
    }

    /**
     * Kind 11 logs revenue with the request info it was built with. Any other kind derives the
     * type from the slot: BANNER for a BannerSlot, CONTENT otherwise. Values stay in micros.
     */
    @Override
    public void onPaidEvent(PaidValue event) {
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
                AdRequestInfo requestInfo2 = AdRequestInfo.CONTENT;
                if (slot instanceof BannerSlot) {
                    requestInfo2 = AdRequestInfo.BANNER;
                }

                TierResolver.logRevenue(context, requestInfo2, valueMicros, currencyCode);
                return;
        }
    }

    @Override
    public void onAdLoaded(NativeAdData data) {
        AdRequestHolder owner2 = (AdRequestHolder) this.owner;
        ResultListener callback = (ResultListener) this.extra;

        // The loading flag is cleared before the listener is called, so the listener sees the
        // holder as idle.
        owner2.loading = false;
        callback.onAdLoaded(data);
    }

    /**
     * Caches a completed task holding the snapshot, under the cache's own lock. It returns a
     * separate completed task with the same snapshot.
     */
    @Override
    public ListenerCallback thenOnSuccess(Object unused) {
        ConfigCache owner2 = (ConfigCache) this.owner;
        ConfigSnapshot snapshot = (ConfigSnapshot) this.extra;

        synchronized (owner2) {
            owner2.cachedTask = TaskUtils.forResult(snapshot);
        }
        return TaskUtils.forResult(snapshot);
    }

    @Override
    public void onComplete(ListenerCallback task) {
        MainActivityImpl owner2 = (MainActivityImpl) this.owner;
        ReviewClient client = (ReviewClient) this.extra;

        // Continues only if the review request succeeded, the prompt is not suppressed and the
        // activity is at least RESUMED.
        if (task.isSuccessful() && !owner2.promptSuppressed && ((w_2) owner2.getLifecycle()).c.compareTo(androidx.lifecycle.o_2.RESUMED) >= 0) {
            RatingPrompt.setShown(owner2, true);
            long badge = AppStateHelper.incrementCounter(owner2, 15);
            long currentTimeMillis = System.currentTimeMillis();
            String shownKey = AppStateHelper.prefKey(3);
            // Records when the prompt was shown. It also copies the long preference 5 into
            // preference 16 before launching the flow.
            PrefsProvider.get(owner2).edit().putLong(shownKey, currentTimeMillis).apply();
            long previous = AppStateHelper.getLongPref(5, owner2, 0L);
            String copyKey = AppStateHelper.prefKey(16);
            PrefsProvider.get(owner2).edit().putLong(copyKey, previous).apply();
            String.valueOf(badge);
            int level = MyApp.logLevel;

            ListenerCallback flowTask;
            ReviewTicket ticket = (ReviewTicket) ((ReviewToken) task.getResult());
            // A completed ticket resolves right away. Otherwise the wrapper activity is started
            // with the ticket's pending intent, the current window flags and a receiver that
            // completes flowTask. Either way the same listener is attached.
            if (ticket.completed) {
                flowTask = TaskUtils.forResult(null);
            } else {
                Intent intent = new Intent(owner2, PlayCoreDialogWrapperActivity.class);
                intent.putExtra(znDtEqTWeDM.bTKXqINA, ticket.pendingIntent);
                intent.putExtra("window_flags", owner2.getWindow().getDecorView().getWindowSystemUiVisibility());
                ResultCallback resultReceiver = new ResultCallback();
                intent.putExtra(EOAXyqKOGz.krlEK, new ReviewResultReceiver((Handler) client.handler, resultReceiver));
                owner2.startActivity(intent);
                flowTask = resultReceiver.task;
            }

            flowTask.addListener(new ActionListener(12, owner2));
        }
    }

    /**
     * Kind 4 records the fetch outcome and passes the task through unchanged. Kind 5 fetches with
     * a zero minimum interval. Any other kind handles the opened realtime connection.
     */
    @Override
    public Object then(ListenerCallback task) {
        switch (this.kind) {
            case 4:
                handleFetchResult(task);
                return task;
            case 5:
                return ((FetchHandler) this.owner).fetchIfNeeded(task, 0L, (HashMap) this.extra);
            default:
                RealtimeClient owner2 = (RealtimeClient) this.owner;
                ListenerCallback fetchCallback = (ListenerCallback) this.extra;
                WallClock clock = owner2.clock;

                InputStream inputStream = null;
                InputStream errorStream = null;
                Integer httpStatusCode = null;
                try {
                    try {
                        // A failed connection task is turned into an IOException, so it takes the
                        // same path as other connection errors.
                        if (!fetchCallback.isSuccessful()) {
                            throw new IOException(fetchCallback.getException());
                        }
                        owner2.connection = (HttpURLConnection) fetchCallback.getResult();
                        inputStream = owner2.connection.getInputStream();
                        errorStream = owner2.connection.getErrorStream();
                        httpStatusCode = Integer.valueOf(owner2.connection.getResponseCode());

                        // On HTTP 200, retries reset to 8 and the backoff is cleared before the
                        // stream listener starts.
                        if (httpStatusCode.intValue() == 200) {
                            synchronized (owner2) {
                                owner2.remainingRetries = 8;
                            }
                            owner2.metadata.setRealtimeBackoff(0, FetchMetadata.noBackoffTime);
                            owner2.autoFetch = owner2.createAutoFetch(owner2.connection);
                            owner2.autoFetch.listen();
                        }
                    } catch (IOException e) {
                        // In the background the error is handed to the background handler. In the
                        // foreground it is only logged, and the retry logic below decides what
                        // happens next.
                        if (owner2.inBackground) {
                            owner2.handleBackgroundError();
                        } else {
                            Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
                        }
                    }
                } catch (Throwable th) {
                    // An unexpected throwable gets the same stream cleanup and backoff handling as
                    // a normal exit, then is rethrown.
                    owner2.closeStreams(inputStream, errorStream);
                    owner2.setConnectionRunning(false);
                    boolean updateBackoffMetadata2 = (owner2.inBackground || (httpStatusCode != null && !RealtimeClient.isRetryableStatus(httpStatusCode.intValue()))) ? false : true;
                    if (updateBackoffMetadata2) {
                        clock.getClass();
                        long now2 = System.currentTimeMillis();
                        owner2.recordFailedAttempt(new Date(now2));
                    }
                    if (updateBackoffMetadata2 || httpStatusCode == null || httpStatusCode.intValue() == 200) {
                        owner2.scheduleReconnect();
                        throw th;
                    }
                    String httpErrorMessage2 = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", new Object[]{httpStatusCode});
                    String errorMessage2 = httpStatusCode.intValue() == 403 ? RealtimeClient.readErrorMessage(owner2.connection.getErrorStream()) : httpErrorMessage2;
                    owner2.reportFailure(new ServerException(errorMessage2, httpStatusCode.intValue(), 0));
                    throw th;
                }

                owner2.closeStreams(inputStream, errorStream);
                owner2.setConnectionRunning(false);
                // Backoff is recorded only in the foreground, and only when there was no response
                // or the status is retryable.
                boolean updateBackoffMetadata = (owner2.inBackground || (httpStatusCode != null && !RealtimeClient.isRetryableStatus(httpStatusCode.intValue()))) ? false : true;

                if (updateBackoffMetadata) {
                    clock.getClass();
                    long now = System.currentTimeMillis();
                    owner2.recordFailedAttempt(new Date(now));
                }

                // Retryable failures, no response at all and a clean 200 schedule a reconnect. Other
                // statuses are reported as failures. A 403 takes its message from the error stream.
                if (updateBackoffMetadata || httpStatusCode == null || httpStatusCode.intValue() == 200) {
                    owner2.scheduleReconnect();
                    // The connection and listener are cleared on every normal exit, so the next
                    // attempt starts fresh.
                    owner2.connection = null;
                    owner2.autoFetch = null;
                    return TaskUtils.forResult(null);
                }

                String httpErrorMessage = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", new Object[]{httpStatusCode});
                String errorMessage = httpStatusCode.intValue() == 403 ? RealtimeClient.readErrorMessage(owner2.connection.getErrorStream()) : httpErrorMessage;
                owner2.reportFailure(new ServerException(errorMessage, httpStatusCode.intValue(), 0));
                owner2.connection = null;
                owner2.autoFetch = null;
                return TaskUtils.forResult(null);
        }
    }

    @Override
    public void onCancel() {
        TransitionHandle owner2 = (TransitionHandle) this.owner;
        androidx.fragment.app.d_2 endAction = (androidx.fragment.app.d_2) this.extra;

        // The transition is cancelled before the end action runs.
        owner2.cancel();
        endAction.run();
    }

    /**
     * On success, records status -1 and the fetch time under the metadata lock. A failure with no
     * exception leaves the metadata untouched. Throttling is recorded separately from other
     * failures.
     */
    private Object handleFetchResult(ListenerCallback task) {
        FetchHandler owner2 = (FetchHandler) this.owner;
        Date fetchTime = (Date) this.extra;

        if (task.isSuccessful()) {
            FetchMetadata metadata = owner2.metadata;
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
            owner2.metadata.markThrottled();
            return task;
        }
        owner2.metadata.markFailed();
        return task;
    }
}
