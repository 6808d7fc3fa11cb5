/*
 * Runs one of several unrelated deferred actions chosen by kind, so a single Runnable class can be
 * posted to handlers and executors for many purposes. The constructor stores a target, a kind and
 * an argument. run() casts them to the types that kind expects and performs the action on whatever
 * thread runs it. Kinds 0 to 9 are matched explicitly, and any other value reaches the default,
 * which completes a pending task from a callable.
 */
package app.support;

import ads.client.AdConfig;
import ads.client.AdRequestBuilder;
import ads.client.AdRequestParcel;
import ads.client.ClientCreator;
import ads.tier.AdRequestInfo;
import ads.tier.TierResolver;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Typeface;
import android.os.RemoteException;
import android.os.StrictMode;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import app.util.AppUtils;

import barcode.ScanResult;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.clearcut.JjDl.lSfADjaU;

import common.AdExecutors;
import common.AdLogger;

import components.FontRequestHolder;
import components.FontResultHolder;

import executors.PendingTask;
import executors.ThreadPolicyTask;

import inject.FontResult;

import java.util.concurrent.Callable;

import jobs.AdLoadTask;

import loaders.AdLoaderBase;

import locks.ReentrantTaskLock;

import navigation.BackDispatcher;
import navigation.OnBackDispatcher;

import net.galtarel.ui.main.MainActivityImpl;
import net.galtarel.ui.purchase.PurchaseActivity;

import promotion.AdRequestHolder;

import scanner.ScannerFragment;

import sdk.AdFlags;
import sdk.AdSdkInit;
import sdk.ContextHolder;

import settings.PermissionChecker;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the action in run(). target and argument must have the types that action casts them
     * to.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * While typefaces is null, the result is queued unchanged in pendingResults. Once the list
     * exists, the value from result.get() is added instead. Both paths run under the holder's
     * lock, so another thread cannot split the null check from the add.
     */
    private void deliverResult() {
        var target = (FontResultHolder) this.target;
        var result = (FontResult) argument;
        synchronized (target) {
            if (target.typefaces == null)
                target.pendingResults.add(result);
            else
                target.typefaces.add(result.get());
        }
    }

    @Override // Runnable
    public final void run() {
        switch (kind) {
            case 0: // Delivers a retrieved typeface to the callback
                ((FontRetrievalCallback) this.target).onFontRetrieved((Typeface) this.argument);
                break;
            case 1: { // Shows a message on the purchase screen
                var target = (PurchaseActivity) this.target;
                var message = (String) this.argument;
                target.messageText.setText(message);
                target.messageText.setVisibility(View.VISIBLE);
                target.messagePanel.setVisibility(View.VISIBLE);
                break;
            }
            case 2: { // Shows a scan result over the camera preview or opens it directly
                var target = (ScannerFragment) this.target;
                var result = (ScanResult) this.argument;
                var tipRunnable = target.tipRunnable;
                // Results arriving while the fragment is not resumed are dropped, as are those the
                // activity is set to ignore.
                if (!target.isResumed())
                    break;
                var activity = (MainActivityImpl) target.getActivity();
                if (activity.ignoreResults) // Ignore result.
                    break;
                // When PermissionChecker reports the flag enabled, the result is shown as a
                // two-second tip over the preview instead of being opened.
                if (PermissionChecker.isEnabled(activity, lSfADjaU.cbV, false)) {
                    var bounds = result.bounds;
                    var overlay = target.preview.overlay;
                    overlay.drawState.highlightRect = bounds;
                    overlay.invalidate();
                    var clearHighlight = overlay.clearHighlight;
                    // Removing the pending clear first restarts the 2-second timer on each new
                    // scan, so an earlier post cannot clear the new highlight early.
                    overlay.removeCallbacks(clearHighlight);
                    overlay.postDelayed(clearHighlight, 2_000);
                    var tipView = target.tipView;
                    var builder = new SpannableStringBuilder();
                    builder.append(AppUtils.truncateFirstLine(36, result.text));
                    builder.append('\n');
                    // A half-size blank line spaces the truncated result text from the double-size
                    // upper-cased label below it.
                    builder.append("\n", new RelativeSizeSpan(0.5f), 0);
                    builder.append(target.requireContext().getString(2131886597).toUpperCase(), new RelativeSizeSpan(2.0f), 0);
                    tipView.setText(builder);
                    target.tipView.setVisibility(View.VISIBLE);
                    target.tipView.removeCallbacks(tipRunnable);
                    target.tipView.postDelayed(tipRunnable, 2_000);
                    // Stored on the fragment, since this path only displays the result and does
                    // not call showResult.
                    target.lastScanResult = result;
                }
                else // Otherwise, process result directly
                    target.showResult(result, activity);
                break;
            }
            case 3: { // Registers the back dispatcher observer
                var target = (BackDispatcher) this.target;
                var dispatcher = (OnBackDispatcher) this.argument;
                BackDispatcher._access$addObserverForBackInvoker(target, dispatcher);
                break;
            }
            case 4: { // Runs a task and releases the lock afterwards
                var target = (ReentrantTaskLock) this.target;
                var runnable = (Runnable) this.argument;
                try {
                    runnable.run();
                }
                finally {
                    // Releasing in finally keeps the lock from staying held when the task throws.
                    target.unlock();
                }
                break;
            }
            case 5: { // Builds an ad request with the tier extra and loads it
                var target = (AdRequestHolder) this.target;
                var info = (AdRequestInfo) this.argument;
                var loader = (AdLoaderBase) target.loader;
                var builder = new AdRequestBuilder();
                // The same test device id is added to every request built here.
                builder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                var context = (Context) target.context;
                var key = TierResolver.cpmKeyFor(info);
                var value = TierResolver.resolveTier(context, info);
                // Only a warning is logged; the value is stored unchanged, commas included.
                if ((!TextUtils.isEmpty(value)) && (value.contains(",")))
                    AdLogger.warn("Value " + value + " contains invalid character ',' (comma). The server will parse it as a list of comma-separated values.");
                builder.extras.putString(key, value);
                // The parcel is built after the extra is put, so it carries the tier value.
                var request = new AdRequestParcel(builder);
                var parentContext = loader.context;
                // The SDK is initialised before its flags are read below.
                AdSdkInit.init(parentContext);
                // With both flags true, the load is handed to the shared ad executor as an
                // AdLoadTask. Otherwise it is sent to the loader's service on the current thread,
                // and a RemoteException is only logged.
                if (((Boolean) AdFlags.enabled.get()) && ((Boolean) AdConfig.instance.flags.read(AdSdkInit.config)))
                    AdExecutors.executor.execute(new AdLoadTask(loader, 8, request));
                else try {
                    loader.service.loadAd(ClientCreator.create(parentContext, request));
                }
                catch (RemoteException e) {
                    AdLogger.error("Failed to load ad.", e);
                }
                break;
            }
            case 6: { // Marks the scheduled job as finished
                var target = (JobInfoSchedulerService) this.target;
                var parameters = (JobParameters) this.argument;
                // false tells the job scheduler not to reschedule this job.
                target.jobFinished(parameters, false);
                break;
            }
            case 7: { // Stores the provided result once
                var target = (FontRequestHolder) this.target;
                var result = (FontResult) this.argument;
                // UNSET marks a holder that has not yet received a result, so a second call
                // throws. This check runs before the lock is taken.
                if (target.result != FontRequestHolder.UNSET)
                    throw new IllegalStateException("provide() can be called only once.");
                synchronized (target) {
                    target.future = null;
                    target.result = result;
                }
                break;
            }
            case 8:
                deliverResult();
                break;
            case 9: { // Applies thread priority and policy, then runs the task
                var target = (ThreadPolicyTask) this.target;
                var runnable = (Runnable) argument;
                // Priority and policy are set on the thread that runs this task and stay in effect
                // after the task returns. A null policy leaves the thread's current policy
                // unchanged.
                android.os.Process.setThreadPriority(target.priority);
                var threadPolicy = target.threadPolicy;
                if (threadPolicy != null)
                    StrictMode.setThreadPolicy(threadPolicy);
                runnable.run();
                break;
            }
            default: { // Completes the pending task with the callable's outcome
                var target = (Callable<?>) this.target;
                // The callable's value, or any Exception it throws, settles the pending task.
                // Errors are not caught and propagate out of run().
                var deferred = (PendingTask) ((ContextHolder) argument).deferred;
                try {
                    deferred.setResult(target.call());
                }
                catch (Exception e) {
                    deferred.setFailure(e);
                }
                break;
            }
        }
    }
}
