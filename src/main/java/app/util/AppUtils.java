/*
 * Static helpers for several unrelated jobs, with abstract callbacks left to subclasses. They
 * cover matching remote layout rules, building a cursor of sample scan rows, and routing key
 * events on devices older than API 28. They also provide string, number and date utilities,
 * argument checks, converting and comparing n_2 values, merging cached HTTP headers, reading
 * streams, and wiring up the consent-form loader. Most helpers are pure functions of their
 * arguments. The shared state is the static caches for preferences, the dynamite thread and class
 * loader, and the reflective key-handling handles. Each cache is filled on first use and reused
 * after that.
 */
package app.util;

import adapt.ProviderAdapter;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.MatrixCursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.odp.cNperiGnrucm;

import app.tasks.ErrorReport;

import columns.ColumnStrings;

import com.google.android.gms.internal.measurement.B1_2;
import com.google.android.gms.internal.measurement.F2_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.q;
import com.google.android.gms.internal.measurement.r_2;
import com.google.android.gms.internal.measurement.w_2;
import com.google.android.gms.internal.play_billing.v0_2;

import compat.KeyEventDelegate;
import compat.KeyEventTag;
import compat.ViewKeyCompat;

import consent.CachedProvider;
import consent.ConsentComponent;
import consent.ui.ConsentFormController;
import consent.ConsentLoader;
import consent.ConsentSettings;
import consent.FormError;
import consent.FormSource;
import consent.ThreadGuard;

import core.TaskRunner;

import crypto.MacAlgorithms;

import data.DateFormatter;
import data.RemoteUrl;

import deps.DelegateProvider;
import deps.SwitchingProvider;

import elevation.ElevationMode;

import forms.FormFactory;

import http.CacheEntry;
import http.Header;
import http.NetLog;

import inject.InstanceFactory;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import lang.NullChecks;

import listeners.FailureListener;
import listeners.SuccessListener;

import messages.OperationStrings;

import net.galtarel.R;
import net.galtarel.ui.main.MainActivityImpl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import prefs.ContextFunction;

import request.BufferPool;
import request.PooledOutputStream;
import request.Request;

import response.ResponseData;

import runtime.Scope;

import samples.SampleText;

import shape.AdViewState;
import shape.CutCorner;
import shape.RoundedCorner;

import stream.BufferedDataSource;
import stream.DataSource;

import strings.StringHelper;

public abstract class AppUtils {
    /**
     * Filled lazily by getSharedPreferences under a lock on SharedPreferences.class, so every
     * caller gets the same instance once it exists.
     */
    public static SharedPreferences preferences;
    public static long lastCheckTime;
    /**
     * Cache for getDynamiteClassLoader. It stays null when no loader could be read, so the next
     * call tries again.
     */
    public static ClassLoader classLoader;
    /**
     * The thread found or started by getDynamiteClassLoader. Once it is set, later calls skip the
     * thread-group search.
     */
    public static Thread dynamiteThread;
    public static String loaderName;

    /**
     * Shows that the reflective lookup of Dialog's key listener field has already been tried. The
     * field stays null when that lookup failed, so the search is not repeated on every key event.
     */
    public static boolean fieldLookedUp;
    public static Field onKeyListenerField;
    /**
     * Same pattern as fieldLookedUp, for the action bar's onMenuKeyEvent method. The method stays
     * null when the action bar class has no such method.
     */
    public static boolean methodLookedUp;
    public static Method onMenuKeyEventMethod;

    /**
     * Returns the "layout" of the first array entry whose headline, body and store patterns all
     * accept the given values. For example, an entry {"layout":"a","headline":"Sale.*"} matches
     * the headline "Sale now" with any body and store. It returns "" when no entry matches.
     */
    public static String findLayout(RemoteUrl remoteUrl, String headline, String body, String store) {
        try {
            // A malformed JSON value ends in the catch block, so the caller gets "" just as if
            // nothing had matched.
            JSONArray array = new JSONArray(remoteUrl.value());
            int length = array.length();
            for (int i = 0; i < length; i++) {
                JSONObject object = array.optJSONObject(i);
                String layout = object.optString("layout");
                // Entries with an empty layout are skipped even when their patterns match, so
                // later entries still get a chance.
                if (!layout.isEmpty() && matchesOrEmpty(object.optString("headline"), headline)
                        && matchesOrEmpty(object.optString("body"), body)
                        && matchesOrEmpty(object.optString("store"), store)) {
                    return layout;
                }
            }
        } catch (JSONException e) {
        }
        return "";
    }

    /**
     * Builds up to ten fixed sample rows. Row i (0 to 9) is added only when count <= i, so the
     * cursor holds 10 - count rows for count 0 to 10, all ten rows when count is 0 or less, and
     * none when count is 10 or more.
     */
    public static MatrixCursor buildSampleCodesCursor(final Context context, final int count) {
        final Integer qrFormat = 12;
        // The column order here must match the order of values in every addRow array below,
        // because MatrixCursor fills rows by position.
        MatrixCursor mCursor = new MatrixCursor(
                new String[]{
                        "_id",
                        "created_at",
                        "format",
                        "text",
                        "metadata",
                        ColumnStrings.COLUMN_NAME,
                        "favorite_marked_at"
                }
        );

        final Date date = new Date();
        // Ids always run from 1 in sequence, whatever count is. For count = 8, only the last two
        // rows are added, and they get ids 1 and 2 through ++lastId.
        int lastId = 0;
        if (count <= 0) {
            lastId = 1;
            mCursor.addRow(new Object[]{
                    lastId, DateFormatter.format(date), qrFormat,
                    "MECARD:N:" + context.getString(R.string.my_name) +
                            ";TEL:01234\u2013567890;EMAIL:bart@example.com;URL:http\\://example.com/simpsons;" +
                            "ADR:" + context.getString(R.string.street_and_number) +
                            ", " + context.getString(R.string.city_and_zip_ode) + ";",
                    "", "",
                    DateFormatter.format(DateFormatter.NEVER)
            });
        }
        if (count <= 1) {
            // Each later row is dated further back from the same starting Date: 1 and 3 hours,
            // then 1, 7, 30, 90, 365, 730 and 1825 days. This gives the samples a spread of ages.
            mCursor.addRow(new Object[]{
                    ++lastId, DateFormatter.format(addToDate(date, Calendar.HOUR, -1)),
                    qrFormat,
                    "WIFI:S:" + context.getString(R.string.wifi_name) +
                            ";T:WPA;P:s3cr3t;;",
                    "", "", DateFormatter.format(DateFormatter.NEVER)
            });
        }
        if (count <= 2) {
            mCursor.addRow(new Object[]{
                    ++lastId, DateFormatter.format(addToDate(date, Calendar.HOUR, -3)),
                    qrFormat,
                    context.getString(R.string.random_string), "", "", DateFormatter.format(DateFormatter.NEVER)
            });
        }

        if (count <= 3) {
            mCursor.addRow(new Object[]{
                    ++lastId, DateFormatter.format(addToDate(date, Calendar.DAY_OF_MONTH, -1)),
                    8,
                    "5901234123457", "", "", DateFormatter.format(DateFormatter.NEVER)
            });
        }

        if (count <= 4) {
            mCursor.addRow(new Object[]{
                    ++lastId, DateFormatter.format(addToDate(date, Calendar.DAY_OF_MONTH, -7)),
                    qrFormat,
                    "BEGIN:VEVENT" + '\n' +
                            "SUMMARY:" + context.getString(R.string.ticket) + '\n' +
                            "LOCATION:Paris" + '\n' +
                            "URL:http://www.paris.example.com" + '\n' +
                            "DTSTART:20150508T200000" + '\n' +
                            "DTEND:20150508T210000" + '\n' +
                            "END:VEVENT",
                    "", "", DateFormatter.format(DateFormatter.NEVER)
            });
        }

        if (count <= 5) {
            mCursor.addRow(new Object[]{
                    ++lastId, DateFormatter.format(addToDate(date, Calendar.DAY_OF_MONTH, -30)),
                    qrFormat,
                    context.getString(R.string.safari_phishing_warning,
                            context.getString(R.string.yyyzmail)),
                    "", "", DateFormatter.format(DateFormatter.NEVER)
            });
        }

        if (count <= 6) {
            mCursor.addRow(new Object[]{
                    ++lastId, DateFormatter.format(addToDate(date, Calendar.DAY_OF_MONTH, -90)),
                    qrFormat,
                    "geo:49.287437,83.2345,400",
                    "", "", DateFormatter.format(DateFormatter.NEVER)
            });
        }

        if (count <= 7) {
            mCursor.addRow(
                    new Object[]{
                            ++lastId, DateFormatter.format(addToDate(date, Calendar.DAY_OF_MONTH, -365)),
                            qrFormat,
                            "SMSTO:0123412345698765:Bart Simpson likes GaltaRel.",
                            "", "", DateFormatter.format(DateFormatter.NEVER)
                    });
        }

        if (count <= 8) {
            mCursor.addRow(
                    new Object[]{
                            ++lastId, DateFormatter.format(addToDate(date, Calendar.DAY_OF_MONTH, -730)),
                            qrFormat,
                            SampleText.SAMPLE_TEXT,
                            "", "", DateFormatter.format(DateFormatter.NEVER)
                    });
        }

        if (count <= 9) {
            mCursor.addRow(
                    new Object[]{
                            ++lastId, DateFormatter.format(addToDate(date, Calendar.DAY_OF_MONTH, -1825)),
                            qrFormat,
                            "MATMSG:TO:bart@example.com;SUB:GaltaRel;BODY::D;;",
                            "", "", DateFormatter.format(DateFormatter.NEVER)
                    });
        }

        return mCursor;
    }

    /**
     * On API 28 and later it hands the event straight to the delegate. Before that, an Activity or
     * Dialog callback is walked through its own handlers in turn, and the first one that consumes
     * the event stops the chain. Any other callback falls back to the view, then the delegate. It
     * returns false only when the delegate is null or no handler took the event.
     */
    public static boolean dispatchKeyEventCompat(final KeyEventDelegate keyEventDelegate, final View view,
                                                 final Window.Callback cb, final KeyEvent event) {
        if (keyEventDelegate == null) return false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return keyEventDelegate.superDispatchKeyEvent(event);
        }
        if (cb instanceof Activity) {
            final Activity activity = (Activity) cb;
            // Called before any handler runs, so the activity records the interaction even when a
            // later step consumes the event.
            activity.onUserInteraction();
            final Window window = activity.getWindow();
            if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                final ActionBar actionBar = activity.getActionBar();
                if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && actionBar != null) {
                    // the lookup is attempted only once, even when it fails
                    if (!methodLookedUp) {
                        try {
                            onMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                        } catch (NoSuchMethodException ignored) {
                        }
                        methodLookedUp = true;
                    }
                    boolean handled = false;
                    // Copying the static into a local means a null check and the invoke both see
                    // the same value.
                    final Method method = onMenuKeyEventMethod;
                    if (method != null) {
                        try {
                            final Object result = method.invoke(actionBar, event);
                            if (result != null) {
                                // A null result from the reflective call leaves handled false, so
                                // the event goes on to the window.
                                handled = (Boolean) result;
                            }
                        } catch (IllegalAccessException | InvocationTargetException ignored) {
                        }
                    }
                    if (handled) return true; // event processed
                }
            }

            // Order matters here: window first, then the decor view, then the activity itself.
            // Swapping them would change which handler wins when several would accept the key.
            if (window.superDispatchKeyEvent(event)) {
                // event processed by window
                return true;
            }

            final View decor = window.getDecorView();
            if (ViewKeyCompat.dispatchViewKeyEvent(decor, event)) {
                // event processed by decor
                return true;
            }

            // Last resort: the activity is both the receiver and the callback target. The decor
            // view's dispatcher state is passed when a decor exists, and null otherwise.
            return event.dispatch(activity, decor != null ? decor.getKeyDispatcherState() : null, activity);
        } else if (cb instanceof Dialog) {
            final Dialog dialog = (Dialog) cb;
            // the lookup is attempted only once, even when it fails
            if (!fieldLookedUp) {
                try {
                    // mOnKeyListener is a private field of Dialog, so it has to be made accessible
                    // before get() can read it.
                    onKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener");
                    onKeyListenerField.setAccessible(true);
                } catch (NoSuchFieldException ignored) {
                }
                fieldLookedUp = true;
            }
            final Field field = onKeyListenerField;
            DialogInterface.OnKeyListener onKeyListener = null;
            if (field != null) {
                try {
                    onKeyListener = (DialogInterface.OnKeyListener) field.get(dialog);
                } catch (IllegalAccessException ignored) {
                }
            }
            // The dialog's key listener gets the event before the window, and a true result stops
            // dispatch there.
            if (onKeyListener != null && onKeyListener.onKey(dialog, event.getKeyCode(), event)) {
                // event processed by the dialog's key listener
                return true;
            }
            final Window window = dialog.getWindow();
            if (window.superDispatchKeyEvent(event)) {
                // event processed by window
                return true;
            }
            final View decor = window.getDecorView();
            if (ViewKeyCompat.dispatchViewKeyEvent(decor, event)) {
                return true;
            }
            return event.dispatch(dialog, decor != null ? decor.getKeyDispatcherState() : null, dialog);
        }

        // For callbacks that are neither Activity nor Dialog, the view is tried first. The
        // delegate is consulted only when the view is null or does not consume the event.
        return view != null && ViewKeyCompat.dispatchViewKeyEvent(view, event) ||
                keyEventDelegate.superDispatchKeyEvent(event);
    }

    /**
     * Counts characters from U+0410 to U+044F, the basic Cyrillic capital and small letters.
     * Letters outside that block, such as U+0401 and U+0451, are not counted. For example, a
     * six-letter Russian word written in basic letters gives 6. A null string throws.
     */
    public static int countCyrillic(final String str) {
        int count = 0;

        for (int i = str.length() - 1; i >= 0; i--) {
            final char c = str.charAt(i);
            if ('\u0410' <= c && c <= '\u044f') {
                ++count;
            }
        }

        return count;
    }

    /**
     * Trims the text, keeps only the part before the first newline, and cuts it to maxLength
     * characters plus an ellipsis. For example, with maxLength 5, "  hello world\nx" becomes
     * "hello" followed by the ellipsis. A truncated result is therefore maxLength + 1 characters
     * long.
     */
    public static String truncateFirstLine(final int maxLength, String s) {
        if (s == null) {
            return "";
        }
        s = s.trim();
        final int index = s.indexOf('\n');
        if (index >= 0) {
            s = s.substring(0, index);
        }
        final int length = s.length();
        if (length > maxLength) {
            return s.substring(0, maxLength) + "\u2026";
        }
        return s;
    }

    public static SharedPreferences getSharedPreferences(final Context context) throws Exception {
        synchronized (SharedPreferences.class) {
            if (preferences == null) {
                // If the call throws, the exception propagates and preferences stays null, so the
                // next call tries again.
                preferences = (SharedPreferences) TaskRunner.call(new ContextFunction(1, context));
            }
            return preferences;
        }
    }

    /**
     * Looks for a thread named "GmsDynamite" in a "dynamiteLoader" group under the main thread's
     * group, creating the group and starting the thread if needed. It returns that thread's
     * context class loader. The whole method holds the AppUtils.class lock, so concurrent callers
     * cannot create two threads.
     */
    public static ClassLoader getDynamiteClassLoader() {
        synchronized (AppUtils.class) {
            if (classLoader == null) {
                Thread th = dynamiteThread;
                ClassLoader loader = null;
                if (th == null) {
                    // The group is found through the main looper's thread, so it is the same
                    // whichever thread calls this method.
                    ThreadGroup group = Looper.getMainLooper().getThread().getThreadGroup();
                    if (group != null) {
                        synchronized (Void.class) {
                            try {
                                // The array is sized from the active group count, and the search
                                // loop runs only over that many entries.
                                int active = group.activeGroupCount();
                                ThreadGroup[] groups = new ThreadGroup[active];
                                group.enumerate(groups);
                                ThreadGroup dynamiteLoader = null;
                                for (int i = 0; i < active; ++i) {
                                    ThreadGroup checkGroup = groups[i];
                                    if ("dynamiteLoader".equals(checkGroup.getName())) {
                                        dynamiteLoader = checkGroup;
                                        break;
                                    }
                                }

                                if (dynamiteLoader == null) {
                                    // The group is created only when no child group with that name
                                    // was found.
                                    dynamiteLoader = new ThreadGroup(group, "dynamiteLoader");
                                }

                                int threadCount = dynamiteLoader.activeCount();
                                Thread[] threads = new Thread[threadCount];
                                dynamiteLoader.enumerate(threads);

                                for (int i = 0; i < threadCount; i++) {
                                    Thread checkThread = threads[i];
                                    if ("GmsDynamite".equals(checkThread.getName())) {
                                        th = checkThread;
                                        break;
                                    }
                                }

                                if (th == null) {
                                    // A new thread is created only when the group holds no thread
                                    // with that name.
                                    th = new DynamiteThread(dynamiteLoader, "GmsDynamite");
                                    // a thread that was created but could not be started is still kept
                                    th.setContextClassLoader(null);
                                    th.start();
                                }
                            } catch (SecurityException e) {
                                Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.getMessage());
                            }
                        }
                    }
                    // Stored even when th is null, for example when the main group was null or
                    // enumeration threw. A null value makes the next call search again.
                    dynamiteThread = th;
                }

                if (th != null) {
                    // Synchronizing on the thread object serializes the read of its context class
                    // loader.
                    synchronized (th) {
                        try {
                            loader = dynamiteThread.getContextClassLoader();
                        } catch (SecurityException e) {
                            Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.getMessage());
                        }
                    }
                }
                // A null loader leaves the cache empty, so a later call repeats the read.
                classLoader = loader;
            }

            return classLoader;
        }
    }

    /**
     * Adds up the elevation of every View ancestor of the anchor and calls refresh only when that
     * total changes. For example, parents at 2 and 4 give 6. If the stored value is already 6,
     * nothing is refreshed. Nothing happens when the elevation mode is missing or disabled.
     */
    public static void updateElevation(final View anchor, final AdViewState adViewState) {
        final ElevationMode elevationMode = adViewState.config.elevationMode;
        if (elevationMode != null && elevationMode.enabled) {
            float elevation = 0;
            for (ViewParent parent = anchor.getParent(); parent instanceof View; parent = parent.getParent()) {
                elevation += ((View) parent).getElevation();
            }
            if (adViewState.config.elevation != elevation) {
                adViewState.config.elevation = elevation;
                adViewState.refresh();
            }
        }
    }

    public static void setDrawableTint(final Drawable drawable, final int color) {
        drawable.setTint(color);
    }

    /**
     * Hashes the UTF-8 bytes of the input and returns the digest as lowercase hex.
     */
    public static String sha256Hex(final String input) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(input.getBytes(StandardCharsets.UTF_8));
            final byte[] hash = digest.digest();
            // BigInteger with signum 1 treats the hash as positive, and %064x pads with zeros. A
            // digest whose first byte is 0x00 still gives 64 characters instead of 62.
            return String.format("%064x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // Reached only when the platform has no SHA-256 provider, so callers must allow for a null
        // result.
        return null;
    }

    /**
     * Joins the string forms of the parts, skipping null parts and parts whose toString is empty.
     * For example, "," with {"a", null, "", "b"} gives "a,b", not "a,,,b". With no usable parts,
     * the result is "".
     */
    public static String joinNonEmpty(String delimiter, Object[] parts) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (Object part : parts) {
            if (part != null && !part.toString().isEmpty()) {
                if (first) {
                    first = false;
                } else {
                    builder.append(delimiter);
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }

    public static void updateImeHint(EditorInfo editorInfo, InputConnection connection, TextView view) {
        if (connection == null) return;
        if (editorInfo.hintText != null) {
            return;
        }
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            parent = parent.getParent();
        }
    }

    /**
     * The log tag is built twice: once for the loggable check and once for the log call itself.
     */
    public static void logError(String prefix, String message, Exception e) {
        if (android.util.Log.isLoggable(buildLogTag(prefix), android.util.Log.ERROR)) {
            android.util.Log.e(buildLogTag(prefix), message, e);
        }
    }

    /**
     * Prefixes the name with "TRuntime.". For example, "Foo" gives "TRuntime.Foo".
     */
    public static String buildLogTag(String prefix) {
        String tag = "TRuntime." + prefix;
        // Before API 26, Android rejects log tags longer than 23 characters. A long prefix such as
        // "VeryLongComponentName" is therefore cut to "TRuntime.VeryLongCompon".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (tag.length() > 23) {
                tag = tag.substring(0, 23);
            }
        }
        return tag;
    }

    /**
     * The message is used as a format string with owner as its only argument, so it should hold at
     * most one placeholder.
     */
    public static void logDebug(Object owner, final String name, final String message) {
        if (android.util.Log.isLoggable(buildLogTag(name), android.util.Log.DEBUG)) {
            android.util.Log.d(buildLogTag(name), String.format(message, owner));
        }
    }

    public static boolean isNotEmpty(final String value) {
        return value != null && !value.isEmpty();
    }

    /**
     * Uses a Calendar in the default time zone and locale, so calendar fields such as DAY_OF_MONTH
     * follow local dates. A negative amount moves back in time, and the input Date is not changed.
     */
    public static Date addToDate(final Date d, final int field, final int amount) {
        final Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        cal.add(field, amount);
        return cal.getTime();
    }

    /**
     * The NullChecks call rejects a null source before it is wrapped.
     */
    public static final BufferedDataSource buffer(DataSource source) {
        NullChecks.checkParameter(source, "<this>");
        return new BufferedDataSource(source);
    }

    /**
     * Before API 28, a KeyEventTag stored on the root view records the last event seen and maps
     * key codes to weak view references. Passing a new event to a registered view's unhandled-key
     * listeners makes it return true. It returns false on API 28 and later, when the same event
     * object comes again, or when no receiver is registered for the key code.
     */
    public static boolean consumeKeyEvent(View root, KeyEvent event) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // The tag persists on the root view across calls, so state about the previous event
            // survives between invocations.
            KeyEventTag tag = (KeyEventTag) root.getTag(R.id.tag_unhandled_key_event_manager);
            Reference current = null;
            if (tag == null) {
                tag = new KeyEventTag();
                tag.listeners = null;
                tag.receivers = null;
                tag.lastEvent = null;
                root.setTag(R.id.tag_unhandled_key_event_manager, tag);
            }

            Reference lastEvent = tag.lastEvent;
            // The last event is held through a WeakReference, so the tag does not keep old events
            // alive. Comparing by identity means a repeated dispatch of the same event is ignored.
            if (lastEvent == null || lastEvent.get() != event) {
                tag.lastEvent = new WeakReference<>(event);
                // create sparse array if needed
                if (tag.receivers == null) {
                    tag.receivers = new SparseArray<>();
                }
                SparseArray receivers = tag.receivers;

                if (event.getAction() == KeyEvent.ACTION_UP) {
                    // On key up check if we have receiver
                    int index = receivers.indexOfKey(event.getKeyCode());
                    if (index >= 0) {
                        // remove receiver, everything up can now proceed normally
                        current = (WeakReference) receivers.valueAt(index);
                        receivers.removeAt(index);
                    }
                }

                // On key down, or on a key up with no receiver, the receiver is looked up without
                // being removed, so a later key up can still find it.
                if (current == null) {
                    current = (WeakReference) receivers.get(event.getKeyCode());
                }

                if (current != null) {
                    View view = (View) current.get();
                    // Listeners are called from the most recently added back to the first,
                    // stopping at the first one that handles the event. A detached or collected
                    // view skips the listeners but still counts as consumed.
                    if (view != null && view.isAttachedToWindow()) {
                        ArrayList list = (ArrayList) view.getTag(R.id.tag_unhandled_key_listeners);
                        if (list != null) {
                            for (int last = list.size() - 1; last >= 0; last--) {
                                if (((ViewKeyCompat.OnUnhandledKeyEventListener) list.get(last)).onUnhandledKeyEvent(view, event)) {
                                    break;
                                }
                            }
                        }
                    }
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Truncates toward zero, then wraps modulo 2^32 into a signed int. NaN, infinities and zero
     * all give 0. For example, -3.7 gives -3, 4294967297.0 gives 1, and 3000000000.0 stays
     * 3000000000 as a long, which narrows to -1294967296.
     */
    public static int toInt32(final double d) {
        if (Double.isNaN(d) || Double.isInfinite(d) || d == 0) {
            return 0;
        } else {
            double abs = Math.abs(d);
            double sign = d > 0 ? 1 : -1;
            double intValue = sign * Math.floor(abs);
            // The remainder keeps the sign of intValue. The long-to-int cast then keeps the low 32
            // bits, which folds values above Integer.MAX_VALUE into negatives.
            return (int) (long) (intValue % 4.294967296E9);
        }
    }

    /**
     * An empty pattern accepts anything, including a null value. A non-empty pattern needs a
     * non-null value, and String.matches must match the whole value, not just part of it. For
     * example, "Sale" does not match "Sale now", but "Sale.*" does.
     */
    public static boolean matchesOrEmpty(final String pattern, final String value) {
        return pattern.isEmpty() || value != null && value.matches(pattern);
    }

    /**
     * Equality is allowed, so toIndex == size passes, in keeping with an exclusive upper bound.
     */
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    /**
     * Type 1 gives a cut corner. Every other value, including 0, gives a rounded corner. Both use
     * size 12.
     */
    public static v0_2 createCornerTreatment(int type) {
        if (type != 0) {
            if (type != 1) {
                return new RoundedCorner(12);
            }
            return new CutCorner(12);
        }
        return new RoundedCorner(12);
    }

    /**
     * Zero is accepted, and only values below zero throw.
     */
    public static void checkNonNegative(final int value, final String fieldName) {
        if (value < 0) {
            throw new IllegalArgumentException(fieldName + " cannot be negative but was: " + value);
        }
    }

    /**
     * The message names the missing side. For example, key "a" with a null value gives "null value
     * in entry: a=null". The key is checked first, so when both are null, the key error is
     * reported.
     */
    public static void checkKeyValueNotNull(Object key, Object value) {
        if (key == null) {
            //noinspection StringValueOfNullCall
            throw new NullPointerException("null key in entry: null=" + String.valueOf(value));
        } else if (value == null) {
            //noinspection StringValueOfNullCall
            throw new NullPointerException("null value in entry: " + String.valueOf(key) + "=null");
        }
    }

    /**
     * Requires exactly count parameters. For example, name "ADD" with count 2 and a three-element
     * list throws "ADD operation requires 2 parameters found 3".
     */
    public static void checkParamCount(final String name, final int count, final List list) {
        if (list.size() != count) {
            throw new IllegalArgumentException(name + " operation requires " + count + " parameters found " + list.size());
        }
    }

    /**
     * More parameters than count are fine, and only a shorter list throws.
     */
    public static void checkMinParamCount(final String name, final int count, final List list) {
        if (list.size() < count) {
            throw new IllegalArgumentException(name + " operation requires at least " + count + " parameters found " + list.size());
        }
    }

    /**
     * The message uses OperationStrings.MESSAGE_PART between the name and the count. A list of
     * exactly count elements passes.
     */
    public static void checkMaxParamCount(final String name, final int count, final ArrayList list) {
        int size;
        if ((size = list.size()) > count) {
            throw new IllegalArgumentException(name + OperationStrings.MESSAGE_PART + count + " parameters found " + size);
        }
    }

    /**
     * True only when d() is not NaN, is at least 0 and equals its own floor. For example, 3.0
     * passes, while 3.5 and -1.0 fail. A null value gives false.
     */
    public static boolean isWholeNumber(final n_2 value) {
        if (value == null) {
            return false;
        }
        final Double n = value.d();
        return !n.isNaN() && n >= 0 && n.equals(Math.floor(n));
    }

    /**
     * Parses the id as a decimal integer and looks it up in w_2.C0. A null, empty or unknown id
     * throws IllegalArgumentException. A non-numeric id throws NumberFormatException from parseInt
     * before the lookup.
     */
    public static w_2 findCommand(String commandId) {
        w_2 command = null;
        if (commandId != null && !commandId.isEmpty()) {
            command = (w_2) w_2.C0.get(Integer.parseInt(commandId));
        }

        if (command == null) {
            throw new IllegalArgumentException(StringHelper.concat("Unsupported commandId ", commandId));
        }

        return command;
    }

    /**
     * Values of different runtime classes are never equal. The class then decides the comparison:
     * r_2 and l_2 values of the same class are always equal, and other classes compare their d(),
     * e() or b() results. Any class not listed falls back to reference identity.
     */
    public static boolean isEqualValue(final n_2 a, final n_2 b) {
        if (!a.getClass().equals(b.getClass())) return false;

        if (a instanceof r_2 || a instanceof com.google.android.gms.internal.measurement.l_2) return true;

        if (a instanceof com.google.android.gms.internal.measurement.g_2) {
            // NaN on either side makes the result false, so two NaN values are unequal even though
            // Double.equals would treat them as equal.
            return !Double.isNaN(a.d().doubleValue()) && !Double.isNaN(b.d().doubleValue()) &&
                    a.d().equals(b.d());
        }

        if (a instanceof q) {
            return a.e().equals(b.e());
        }

        if (a instanceof com.google.android.gms.internal.measurement.e_2) {
            return a.b().equals(b.b());
        }
        return a == b;
    }

    /**
     * Rounds toward zero: 2.7 gives 2.0 and -2.7 gives -2.0. NaN gives 0.0, and infinities and
     * zeros come back unchanged.
     */
    public static double truncate(final double a) {
        if (Double.isNaN(a)) {
            return 0.0;
        }
        double b;
        if (Double.isInfinite(a) || a == 0 || a == -0) {
            b = a;
        } else {
            final int sign = a > 0 ? 1 : -1;
            b = sign * Math.floor(Math.abs(a));
        }

        return b;
    }

    /**
     * Replaces each "%s" in order with the next argument's string form. Leftover arguments are
     * added in brackets, and leftover placeholders stay as they are. For example, "a %s b" with 1,
     * 2, 3 gives "a 1 b [2, 3]". It never throws on a failing toString.
     */
    public static String lenientFormat(String template, Object... args) {
        for (int i = 0; i < args.length; ++i) {
            Object arg = args[i];
            String text;
            if (arg == null) {
                text = "null";
            } else {
                try {
                    text = arg.toString();
                } catch (Exception e) {
                    // When toString throws, the argument is described as class@identity-hash
                    // instead. The exception is logged at WARNING, and the output shows which
                    // exception was thrown.
                    String objectName = F2_2.g(arg.getClass().getName(), "@",
                            Integer.toHexString(System.identityHashCode(arg)));
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                                    "Exception during lenientFormat for ".concat(objectName), e);
                    text = "<" + objectName + " threw " + e.getClass().getName() + ">";
                }
            }

            // The args array passed in is overwritten with the string forms, so callers see their
            // varargs array changed.
            args[i] = text;
        }

        // The extra capacity assumes about 16 characters per argument. It is only a sizing hint,
        // since the builder grows as needed.
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int templateStart = 0;

        int argIndex;
        for (argIndex = 0; argIndex < args.length; ++argIndex) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }

            builder.append(template, templateStart, placeholderStart);
            builder.append(args[argIndex]);
            // Skipping 2 characters moves past the "%s" that was just replaced, so the next search
            // starts after it.
            templateStart = placeholderStart + 2;
        }

        builder.append(template, templateStart, template.length());
        if (argIndex < args.length) {
            builder.append(" [").append(args[argIndex++]);

            while (argIndex < args.length) {
                builder.append(", ").append(args[argIndex++]);
            }

            builder.append(']');
        }

        return builder.toString();
    }

    /**
     * Converts each entry with toJavaObject and leaves out keys whose converted value is null, so
     * the map never holds null values.
     */
    public static HashMap toJavaMap(com.google.android.gms.internal.measurement.k_2 mapValue) {
        final HashMap<String, Object> javaMap = new HashMap<>();
        // The keys are copied into a list before the loop, so the loop works on a fixed snapshot
        // of the key set.
        List<Object> mapKeys = new ArrayList<>(mapValue.r.keySet());
        for (Object key : mapKeys) {
            Object value = toJavaObject(mapValue.n((String) key));
            if (value != null) {
                javaMap.put((String) key, value);
            }
        }
        return javaMap;
    }

    /**
     * Recurses through nested map and list values. A value equal to n_2.k becomes null, and one
     * equal to n_2.j becomes "". Elements that convert to null are dropped from lists, so a list
     * can come back shorter than its source.
     */
    public static Object toJavaObject(n_2 value) {
        if (n_2.k.equals(value)) {
            return null;
        } else if (n_2.j.equals(value)) {
            return "";
        } else if (value instanceof com.google.android.gms.internal.measurement.k_2) {
            return toJavaMap((com.google.android.gms.internal.measurement.k_2) value);
        } else if (value instanceof com.google.android.gms.internal.measurement.d_2) {
            ArrayList<Object> list = new ArrayList<>();
            com.google.android.gms.internal.measurement.d_2 listValue =
                    (com.google.android.gms.internal.measurement.d_2) value;
            int next;
            for (int i = 0; i < listValue.w(); i = next) {
                if (i >= listValue.w()) {
                    throw new NoSuchElementException("Out of bounds index: " + i);
                }
                next = i + 1;
                Object val = toJavaObject(listValue.x(i));
                if (val != null) {
                    list.add(val);
                }
            }
            return list;
        } else {
            // Any other value becomes its d() result, unless that is NaN, in which case e() is
            // returned instead.
            return value.d().isNaN() ? value.e() : value.d();
        }
    }

    /**
     * Increments the instruction counter stored in the given scope.
     *
     * @throws IllegalStateException if the instruction limit has been exceeded
     */
    public static void incrementCounter(final Scope scope) {
        // The stored counter is read through d(), increased by 1 and passed through toInt32, so a
        // NaN or infinite counter restarts at 0 before the limit check.
        final int countInt = AppUtils.toInt32(scope.lookup("runtime.counter").d() + 1.0);

        // A counter at 999999 becomes 1000000 and is still allowed. The next call, reaching
        // 1000001, throws, and the counter is not stored.
        if (countInt > 1000000) {
            throw new IllegalStateException("Instructions allowed exceeded");
        }

        scope.assign("runtime.counter", new com.google.android.gms.internal.measurement.g_2((double) countInt));
    }

    /**
     * With no cache entry, it returns the given headers with null data. Otherwise it adds cached
     * headers whose names are not already in the list. For example, if the list has "Content-Type"
     * and the cache has "content-type" and "ETag", only ETag is added.
     */
    public static ResponseData combineHeaders(Request request, List list) {
        CacheEntry entry = request.cacheEntry;
        if (entry == null) {
            return new ResponseData(null, true, list);
        }
        // Names are compared case-insensitively, following HTTP header name rules.
        TreeSet<String> headerNames = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        if (!list.isEmpty()) {
            for (Header header : (List<Header>) list) {
                headerNames.add(header.name);
            }
        }
        ArrayList combined = new ArrayList<>(list);
        List allHeaders = entry.allResponseHeaders;
        // The full list of cached headers is used when present. Only when it is null does the
        // single-value responseHeaders map provide the extra headers.
        if (allHeaders != null) {
            if (!allHeaders.isEmpty()) {
                for (Header header : (List<Header>) entry.allResponseHeaders) {
                    if (!headerNames.contains(header.name)) {
                        combined.add(header);
                    }
                }
            }
        } else if (!entry.responseHeaders.isEmpty()) {
            for (Map.Entry header : (Set<Map.Entry>) entry.responseHeaders.entrySet()) {
                if (!headerNames.contains(header.getKey())) {
                    combined.add(new Header((String) header.getKey(), (String) header.getValue()));
                }
            }
        }
        // In this branch the cached body travels with the combined headers, so the caller gets
        // both the entry's data and the merged headers.
        return new ResponseData(entry.data, true, combined);
    }

    /**
     * The key and the Mac share one algorithm name from MacAlgorithms, and the data is encoded as
     * UTF-8 before signing. A key the algorithm rejects throws InvalidKeyException.
     */
    public static byte[] hmac(String data, byte[] key) throws InvalidKeyException, NoSuchAlgorithmException {
        String algorithm = MacAlgorithms.ALGORITHM;
        Mac mac = Mac.getInstance(algorithm);
        mac.init(new SecretKeySpec(key, algorithm));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Copies the stream into a pooled output stream in chunks, using a 1024-byte buffer borrowed
     * from the pool, and returns all the bytes read. The size is passed to the output stream when
     * it is created.
     */
    public static byte[] readStream(InputStream stream, int size, BufferPool pool) throws IOException {
        PooledOutputStream output = new PooledOutputStream(pool, size);
        byte[] buffer = null;
        try {
            buffer = pool.acquire(1024);
            while (true) {
                int read = stream.read(buffer);
                if (read == -1) {
                    // The byte array is built before the finally block runs, so closing the output
                    // afterwards does not affect the returned data.
                    return output.toByteArray();
                }
                output.write(buffer, 0, read);
            }
        } finally {
            // Cleanup runs on both success and failure. A failure to close the input is only
            // logged, so it never hides the result or an earlier exception. The buffer is returned
            // to the pool, and the output is closed.
            try {
                stream.close();
            } catch (IOException e) {
                NetLog.debug("Error occurred when closing InputStream");
            }
            pool.release(buffer);
            output.close();
        }
    }

    /**
     * Parses the remote help-video setting as JSON and passes it, with the context, to B1_2.w.
     */
    public static String getHelpVideoUrl(Context context) {
        String url;
        try {
            url = B1_2.w(context, new JSONObject(RemoteUrl.HELP_VIDEO_URL.value()));
        } catch (JSONException e) {
            // Constructing the ErrorReport is the only handling for a parse failure. The url then
            // stays null so the fallback below applies.
            new ErrorReport(e);
            url = null;
        }
        // A null url, whether from a parse failure or a null result from B1_2.w, is replaced by
        // the cNperiGnrucm.gpGwFNzbX constant, so the caller never gets null.
        return url == null ? cNperiGnrucm.gpGwFNzbX : url;
    }

    /**
     * Builds a consent loader from the activity's consent component and the controller's current
     * form source, then starts the load. Results reach the caller only through the two listeners.
     */
    public static void loadConsentForm(MainActivityImpl activity, SuccessListener successListener,
                                       FailureListener failureListener) {
        ConsentFormController controller =
                (ConsentFormController) ((CachedProvider) ConsentComponent.get(activity).controllerProvider).get();
        ThreadGuard.check();
        FormSource formSource = (FormSource) controller.formRef.get();
        // With no form source, it reports a FormError with code 3 to the failure listener and
        // returns without building anything.
        if (formSource == null) {
            failureListener.onFailure(new FormError(3, "No available form can be built.").build());
            return;
        }
        DelegateProvider componentHolder = (DelegateProvider) controller.componentProvider.get();
        ConsentComponent component = (ConsentComponent) componentHolder.delegate;
        InstanceFactory appFactory = (InstanceFactory) component.appFactory;
        CachedProvider taskProvider = CachedProvider.of(new SwitchingProvider(5, appFactory));
        InstanceFactory formFactory = new InstanceFactory(formSource);
        // Created empty because presenterFactory needs it before loaderSource exists, and
        // loaderSource is built from the adapter that wraps presenterFactory. The delegate is
        // filled in below to close that loop.
        DelegateProvider loaderProvider = new DelegateProvider(4);
        InstanceFactory sharedAppFactory = (InstanceFactory) component.appFactory;
        CachedProvider executorProvider = (CachedProvider) component.executorProvider;
        ConsentSettings settings = (ConsentSettings) component.settings;
        CachedProvider handlerProvider = (CachedProvider) component.mainHandlerProvider;
        FormFactory presenterFactory = new FormFactory(sharedAppFactory, taskProvider, executorProvider, settings,
                loaderProvider, handlerProvider, 3);
        ProviderAdapter adapter = new ProviderAdapter(taskProvider, 1, presenterFactory);
        CachedProvider clientProvider = (CachedProvider) component.clientProvider;
        CachedProvider loaderSource = CachedProvider.of(new FormFactory(sharedAppFactory, clientProvider,
                taskProvider, handlerProvider, formFactory, adapter, 2));
        // the delegate may be set only once
        if (loaderProvider.delegate != null) {
            throw new IllegalStateException();
        }
        loaderProvider.delegate = loaderSource;
        ((ConsentLoader) loaderProvider.get()).load(successListener, failureListener);
    }

    /**
     * Subclass callback with an int reason, for when a font could not be retrieved.
     */
    public abstract void onFontRetrievalFailed(int reason);

    /**
     * Subclass callback for a retrieved font. The flag shows whether it was resolved
     * synchronously.
     */
    public abstract void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously);

    public abstract void onPrepare();

    /**
     * Empty by default, so subclasses override onStarted and onFinished only when they need them.
     */
    public void onStarted() {}

    public void onFinished() {}
}
