/*
 * Gathers static helpers used across the app: tinting and accessibility setup for text-field
 * icons, perspective sampling of a bit grid, theme and tooltip setup, conversion of Java values,
 * entities and enum ordinals into other representations, product-search and price text built from
 * JSON configuration, renderer initialization, and construction of a threaded request queue. Most
 * helpers stand alone. buildProductSearches relies on getLocale and buildSearchEntry, and
 * formatPrice resolves every field through lookupJsonPath. initializeRenderer updates the static
 * renderer fields under the class lock. Instances add abstract view-animation hooks and enqueue,
 * which expects the object to also be a WorkScheduler.
 */
package net.galtarel.util;

import J3.RLHp.gMhqeFZErA;

import V5.cxk.stcGpBsj;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import androidx.appcompat.widget.X0_2;
import androidx.appcompat.widget.u1;
import androidx.appcompat.widget.w1_2;
import androidx.lifecycle.YQ.rYPAVC;

import apiexceptions.ResolvableStatusException;
import apiexceptions.StatusException;

import appcompat.NightModeSettings;

import async.EnqueueTask;
import async.MainThreadDelivery;

import availability.ServicesUnavailableException;

import barcode.BitMatrix;
import barcode.PerspectiveTransform;

import buffers.BufferPool;

import callbacks.DispatchingListener;

import checks.Preconditions;

import collection.CompactMap;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.clearcut.JjDl.lSfADjaU;
import com.google.android.gms.internal.measurement.d_2;
import com.google.android.gms.internal.measurement.e_2;
import com.google.android.gms.internal.measurement.g_2;
import com.google.android.gms.internal.measurement.k_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.q;
import com.google.android.gms.internal.measurement.y1_2;
import com.google.android.gms.internal.play_billing.o0;
import com.google.android.gms.internal.play_billing.v0_2;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import diskcache.DiskCache;

import dispatch.CacheWorkerThread;
import dispatch.NetworkWorkerThread;

import dynamic.WrappedObject;

import enums.EnumOrdinals;

import errors.RemoteRuntimeException;

import http.NetworkSource;

import ipc.MapRenderer;
import ipc.ParcelWriter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Currency;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import mapsinternal.CreatorProxy;
import mapsinternal.ImageRenderer;
import mapsinternal.PermissionChecker;

import net.galtarel.R;
import net.galtarel.ui.main.MainActivityImpl;

import network.RequestDispatchQueue;

import org.json.JSONArray;
import org.json.JSONObject;

import playlog.PlayLogger;

import productsearch.ProductSearch;
import productsearch.Templates;

import remote.BindAndRunTask;
import remote.ServiceConnector;

import review.ReviewClient;
import review.ReviewRequestTask;
import review.ReviewService;

import reviewmodel.ReviewErrorCodes;

import scanning.PatternNotFoundException;

import t0.vH.uPmEUXQcRzZF;

import taskfactory.TaskFactory;

import tasks.TaskImpl;
import tasks.TaskSource;

import viewcompat.ViewCallback;

import app.EFj.QUbOmAd;
import app.StringConcat;

import work.UriTrigger;
import work.UriTriggers;
import work.WorkItem;
import work.WorkLogger;

import workimpl.WorkChain;
import workimpl.WorkScheduler;

/**
 * Mixes stateless static helpers with an abstract per-instance part. Subclasses supply the
 * animation, margin, gravity and duration hooks and inherit no-op onBegin and onEnd callbacks.
 * They also get enqueue, which only works when the instance is also a WorkScheduler.
 */
public abstract class CommonUtils implements ViewCallback {
    /**
     * Set once initializeRenderer has stored the renderers. It is read and written inside that
     * method's class lock, so later calls skip all remote work.
     */
    public static boolean rendererInitialized;

    /**
     * Starts at 1 and is switched to 2 only when the creator reports type 2. initializeRenderer
     * logs 1 as LEGACY and 2 as LATEST.
     */
    public static int rendererType = 1;
    public static boolean enabled;

    /**
     * Resolves a stateful tint against the combined drawable state of the layout and the icon,
     * then applies the result as a single fixed color. With no drawable, a null list or a
     * stateless list, nothing changes. Example: a layout state of length 3 and an icon state of
     * length 2 give a merged array of 5, with the icon states at indexes 3 and 4.
     */
    public static void tintIconWithState(
            TextInputLayout layout, CheckableImageButton iconView, ColorStateList tintList) {
        Drawable icon = iconView.getDrawable();
        if (iconView.getDrawable() != null
                && tintList != null
                && tintList.isStateful()) {
            int[] layoutState = layout.getDrawableState();
            int[] iconViewState = iconView.getDrawableState();
            int layoutStateCount = layoutState.length;
            // Copies the layout states first and grows the array so the icon states can follow
            // them.
            int[] mergedState = Arrays.copyOf(layoutState, layoutState.length + iconViewState.length);
            System.arraycopy(iconViewState, 0, mergedState, layoutStateCount, iconViewState.length);
            // A state from either view can select the color. The default color is used when no
            // entry matches.
            int mergedColor = tintList.getColorForState(mergedState, tintList.getDefaultColor());
            // Mutating before tinting keeps the change off other drawables that share the same
            // constant state.
            icon = icon.mutate();
            icon.setTintList(ColorStateList.valueOf(mergedColor));
            iconView.setImageDrawable(icon);
        }
    }

    /**
     * Builds a dimensionX by dimensionY bit matrix one row at a time. It projects each module
     * center through the transform and reads the source pixel there. It throws
     * PatternNotFoundException for a non-positive size, or when a projected point lies beyond the
     * one-pixel tolerance at the image edge.
     */
    public static BitMatrix sampleGrid(BitMatrix image,
                                       int dimensionX,
                                       int dimensionY,
                                       PerspectiveTransform transform) throws PatternNotFoundException {

        if (dimensionX <= 0 || dimensionY <= 0) {
            throw PatternNotFoundException.getInstance();
        }
        BitMatrix bits = new BitMatrix(dimensionX, dimensionY);
        // points holds one row as interleaved x,y pairs, so its length is twice the module count.
        int dim = 2 * dimensionX;
        float[] points = new float[dim];
        for (int y = 0; y < dimensionY; y++) {
            int max = points.length;
            // Adding 0.5 targets the center of each module. Example: with dimensionX 3, row 0
            // yields the pairs (0.5,0.5), (1.5,0.5) and (2.5,0.5).
            float iValue = (float) y + 0.5f;
            for (int x = 0; x < max; x += 2) {
                points[x] = (float) (x / 2) + 0.5f;
                points[x + 1] = iValue;
            }
            int m1 = max - 1;
            // Map every point through the perspective transform
            for (int x = 0; x < m1; x += 2) {
                float px = points[x];
                float py = points[x + 1];
                // Projective mapping: both coordinates are divided by this shared denominator, so
                // the scale can vary across the grid.
                float denominator = transform.a23 * py + transform.a13 * px + transform.a33;
                points[x] = (transform.a21 * py + transform.a11 * px + transform.a31) / denominator;
                points[x + 1] = (py * transform.a22 + px * transform.a12 + transform.a32) / denominator;
            }
            // Quick check to see if points transformed to something inside the image;
            // sufficient to check the endpoints
            int width = image.width;
            int height = image.height;
            // Here inside means a point was just nudged, so the scan keeps going. It stops at the
            // first point that needs no correction.
            boolean inside = true;
            for (int x = 0; x < m1 && inside; x += 2) {
                int x_ = (int) points[x];
                int y_ = (int) points[x + 1];
                // A point up to one pixel outside is tolerated, because truncation can land
                // exactly on -1 or on width or height. Anything further out is rejected.
                if (x_ < -1 || x_ > width || y_ < -1 || y_ > height) {
                    throw PatternNotFoundException.getInstance();
                }
                inside = false;
                // Edge hits are clamped onto the first or last valid pixel so image.get stays in
                // range. Example: with width 100, a point truncated to 100 becomes 99.
                if (x_ == -1) {
                    points[x] = 0.0f;
                    inside = true;
                } else if (x_ == width) {
                    points[x] = width - 1;
                    inside = true;
                }
                if (y_ == -1) {
                    points[x + 1] = 0.0f;
                    inside = true;
                } else if (y_ == height) {
                    points[x + 1] = height - 1;
                    inside = true;
                }
            }
            // Runs the same scan again from the last pair backwards, because the far end of the
            // row can leave the image independently of the near end.
            inside = true;
            for (int x = max - 2; x >= 0 && inside; x -= 2) {
                int x_ = (int) points[x];
                int y_ = (int) points[x + 1];
                if (x_ < -1 || x_ > width || y_ < -1 || y_ > height) {
                    throw PatternNotFoundException.getInstance();
                }
                inside = false;
                if (x_ == -1) {
                    points[x] = 0.0f;
                    inside = true;
                } else if (x_ == width) {
                    points[x] = width - 1;
                    inside = true;
                }
                if (y_ == -1) {
                    points[x + 1] = 0.0f;
                    inside = true;
                } else if (y_ == height) {
                    points[x + 1] = height - 1;
                    inside = true;
                }
            }

            // Now, actually sample the grid
            try {
                for (int x = 0; x < max; x += 2) {
                    // Truncation picks the pixel containing the projected point. The module column
                    // is the pair index x/2.
                    if (image.get((int) points[x], (int) points[x + 1])) {
                        // Set the module when the sampled source pixel is on
                        bits.set(x / 2, y);
                    }
                }
            } catch (ArrayIndexOutOfBoundsException aioobe) {
                // A point fell outside the image despite the endpoint checks above
                throw PatternNotFoundException.getInstance();
            }
        }
        return bits;
    }

    /**
     * Derives focus, click and accessibility flags from the listeners. A click listener makes the
     * icon clickable, pressable and focusable. A non-null long-click listener makes it
     * long-clickable and focusable. With neither, the icon is marked unimportant for
     * accessibility. The long-click listener is only tested here, not installed.
     */
    public static void setIconInteractive(
            CheckableImageButton iconView, View.OnLongClickListener onLongClickListener) {
        boolean hasOnClick = iconView.hasOnClickListeners();
        boolean hasOnLongClick = onLongClickListener != null;
        boolean hasInteractivity = hasOnClick || hasOnLongClick;
        iconView.setFocusable(hasInteractivity);
        iconView.setClickable(hasOnClick);
        iconView.setPressable(hasOnClick);
        iconView.setLongClickable(hasOnLongClick);
        iconView.setImportantForAccessibility(
                hasInteractivity
                        ? View.IMPORTANT_FOR_ACCESSIBILITY_YES
                        : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /**
     * Maps the stored "theme" preference onto a night-mode value. The default string picks -1 on
     * API 28 and later and 3 before that, the dark string picks 2, and any other stored string
     * falls back to 1.
     */
    public static void applyThemeMode(Context context) {
        // When no value is stored, the default string is returned, so the first branch below is
        // taken.
        String themeModeString = PermissionChecker.getString(context, "theme", context.getString(R.string.pref_theme_default));

        int themeMode;
        if (themeModeString.equals(context.getString(R.string.pref_theme_default))) {
            themeMode = Build.VERSION.SDK_INT >= 28
                    ? -1
                    : 3;
        } else if (themeModeString.equals(context.getString(R.string.pref_theme_dark))) {
            themeMode = 2;
        } else {
            themeMode = 1;
        }
        // An IllegalStateException from the night-mode setter is swallowed, so a failed theme
        // switch does not abort the caller.
        try {
            NightModeSettings.setDefaultNightMode(themeMode);
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Completes taskSource from a status. When status.r is zero or negative, the result is
     * delivered. Otherwise the task fails with a StatusException, or with its
     * ResolvableStatusException subclass when status.t is non-null.
     */
    public static void completeTask(
            Status status,
            Object result,
            TaskSource taskSource) {
        if (status.r <= 0) {
            taskSource.setResult(result);
        } else {
            StatusException exception;
            if (status.t != null) {
                exception = new ResolvableStatusException(status);
            } else {
                exception = new StatusException(status);
            }

            // The failure is set on the underlying task directly, while success goes through the
            // source.
            taskSource.task.setException(exception);
        }
    }

    /**
     * Sets the tooltip text of a view. Before Android Oreo a compat handler shows the tooltip.
     */
    public static void setTooltipText(View view, CharSequence tooltipText) {

        // Below API 26, the view-specific state kept in static fields of w1_2 has to be checked by
        // hand.
        if (Build.VERSION.SDK_INT >= 26) {
            // On Oreo -> uses official API
            u1.a(view, tooltipText);
            return;
        }

        // Dropping the pending entry first keeps an old tooltip from appearing after the text has
        // changed.
        if (w1_2.B != null && w1_2.B.r == view) {
            // a tooltip is pending for the given view -> clear it
            w1_2.b(null);
        }

        if (TextUtils.isEmpty(tooltipText)) {
            if (w1_2.C != null && w1_2.C.r == view) {
                // a tooltip is being shown for the given view -> hide it
                w1_2.C.a();
            }

            // Removing both listeners and long-clickability leaves the view with no tooltip
            // trigger once the text is empty or null.
            view.setOnLongClickListener(null);
            view.setLongClickable(false);

            view.setOnHoverListener(null);
        } else {
            new w1_2(view, tooltipText);
        }
    }

    /**
     * Applies a supplemental hash function to a given hashCode, which defends against poor quality
     * hash functions.
     */
    public static int hashInt(int hashCode) {
        // Multiplying through a long and casting back keeps the low 32 bits, the same as int
        // multiplication. Rotating by 15 carries differences in the upper bits into the low bits.
        int h = (int) (hashCode * 0xcc9e2d51L);
        h = Integer.rotateLeft(h, 15);
        return 0x1b873593 * h;
    }

    /**
     * Converts by ordinal: ordinals 0 through 5 map to the same int. Any other ordinal throws
     * IllegalArgumentException naming the value.
     */
    public static int toIntEnum(int thisEnum) {
        switch (EnumOrdinals.ordinal(thisEnum)) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
        }
        throw new IllegalArgumentException("Could not convert " + StringConcat.enumName(thisEnum)
                + " to int");
    }

    /**
     * Loads a ColorStateList without a theme.
     *
     * @param context The context to use.
     * @param colorResourceId A resource identifier of the color.
     * @return A {@link ColorStateList} for the resource.
     */
    public static ColorStateList loadColorStateList(
            Context context, int colorResourceId) {
        // Passing a null theme means theme attribute references in the list are not resolved
        // against any theme.
        return context.getResources().getColorStateList(colorResourceId, null);
    }

    /**
     * Starts an in-app review request and attaches a DispatchingListener built with the activity,
     * code 19 and the client. When no service connector exists, the task is built already holding
     * an error -1 exception. Otherwise a bind-and-run task is posted to the connector's handler.
     */
    public static void requestReview(MainActivityImpl activity) {
        Context applicationContext = activity.getApplicationContext();
        // Falls back to the activity itself when getApplicationContext returns null.
        Context context = applicationContext == null ? activity : applicationContext;

        ReviewService manager = new ReviewService(context);
        ReviewClient client = new ReviewClient(manager);
        ReviewService service = (ReviewService) client.service;
        String packageName = service.packageName;
        PlayLogger logger = ReviewService.LOGGER;
        logger.info("requestInAppReview (%s)", packageName);
        ServiceConnector connector = service.connector;
        TaskImpl task;
        if (connector == null) {
            Object[] args = new Object[0];
            String tag = gMhqeFZErA.pVrgowhflKF;
            // The error is logged only when the tag allows the ERROR level.
            if (Log.isLoggable(tag, Log.ERROR)) {
                Log.e(tag,
                        PlayLogger.format(logger.prefix, "Play Store app is either not installed or not the official version", args));
            }
            Locale locale = Locale.getDefault();
            Integer errorCode = -1;
            HashMap descriptions = ReviewErrorCodes.DESCRIPTIONS;
            // The description and the reference link are appended only when -1 has an entry in
            // ReviewErrorCodes.DESCRIPTIONS. Otherwise the message ends right after "Review
            // Error(-1): ".
            String message = String.format(locale, "Review Error(%d): %s", errorCode,
                    !descriptions.containsKey(errorCode) ? ""
                    : (String) descriptions.get(errorCode)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + (String) ReviewErrorCodes.NAMES.get(errorCode) + ")");
            // Status code -1 with no resolution. TaskFactory.forException gives a task carrying
            // this exception, so no service binding happens on this path.
            Status status = new Status(-1, message, null, null);
            task = TaskFactory.forException(new ResolvableStatusException(status));
        } else {
            TaskSource source = new TaskSource();
            // The same source is passed in both positions to both tasks, so each of them works
            // against the one task read below.
            ReviewRequestTask requestTask = new ReviewRequestTask(service, source, source);
            BindAndRunTask bindTask = new BindAndRunTask(connector, source, source, requestTask);
            // Binding and the request run on the connector's handler, not on the caller's thread.
            connector.getHandler().post(bindTask);
            task = source.task;
        }
        // Attached after the branch, so failed and live requests report through the same listener.
        task.addCompleteListener(new DispatchingListener(activity, 19, client));
    }

    /**
     * Recursively converts plain Java values. Null becomes the n_2.k constant and String becomes
     * q. Double, Long and Integer all become g_2 holding a double. Boolean becomes e_2, Map
     * becomes k_2 and List becomes d_2. Any other type, such as Float or an array, throws
     * IllegalArgumentException.
     */
    public static n_2 toValue(Object rawValue) {
        if (rawValue == null) {
            return n_2.k;
        }

        if (rawValue instanceof String) {
            return new q((String) rawValue);
        }

        if (rawValue instanceof Double) {
            return new g_2((Double) rawValue);
        }

        if (rawValue instanceof Long) {
            return new g_2(((Long) rawValue).doubleValue());
        }

        if (rawValue instanceof Integer) {
            return new g_2(((Integer) rawValue).doubleValue());
        }

        if (rawValue instanceof Boolean) {
            return new e_2((Boolean) rawValue);
        }

        if (rawValue instanceof Map) {
            k_2 map = new k_2();
            for (Object obj : ((Map) rawValue).keySet()) {
                // The value is converted before the key is checked. An unsupported value type
                // therefore still throws under a null key; otherwise that entry is skipped.
                n_2 value = toValue(((Map) rawValue).get(obj));
                if (obj == null) {
                    continue;
                }
                if (!(obj instanceof String)) {
                    // Non-string keys use toString, so Integer key 1 and String key "1" are both
                    // stored under "1".
                    obj = obj.toString();
                }
                map.q((String) obj, value);

            }
            return map;
        }

        if (rawValue instanceof List) {
            d_2 list = new d_2();
            for (Object obj : (List<?>) rawValue) {
                n_2 value = toValue(obj);
                list.y(list.w(), value);
            }

            return list;
        }

        throw new IllegalArgumentException("Invalid value type");
    }

    /**
     * Renders bytes as an escaped ASCII string. Control and quote characters get the escapes
     * listed below, and printable ASCII 0x20 to 0x7e is copied unchanged. Every other byte becomes
     * a backslash followed by three octal digits.
     */
    public static String escapeBytes(o0 input) {
        // The capacity equals the byte count, the minimum output length, since each byte yields at
        // least one char.
        StringBuilder builder = new StringBuilder(input.o());
        for (int i = 0; i < input.o(); i++) {
            byte b = input.f(i);
            switch (b) {
                // Java does not recognize \a or \v, apparently.
                case 0x07:
                    builder.append("\\a");
                    break;
                case '\b':
                    builder.append("\\b");
                    break;
                case '\f':
                    builder.append("\\f");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                case '\t':
                    builder.append("\\t");
                    break;
                case 0x0b:
                    builder.append(lSfADjaU.iLCXMgvMUNaP);
                    break;
                case '\\':
                    builder.append("\\\\");
                    break;
                case '\'':
                    builder.append("\\'");
                    break;
                case '"':
                    builder.append("\\\"");
                    break;
                default:
                    // Bytes are signed, so values 0x80 and above are negative, fail this test and
                    // go to the octal branch.
                    if (b >= 0x20 && b <= 0x7e) {
                        builder.append((char) b);
                    } else {
                        builder.append('\\');
                        // The masks 3, 7 and 7 take bits 7-6, 5-3 and 2-0, which also drops the
                        // sign extension. Example: byte 0xFF gives \377 and byte 0x80 gives \200.
                        builder.append((char) ('0' + ((b >>> 6) & 0x3)));
                        builder.append((char) ('0' + ((b >>> 3) & 0x7)));
                        builder.append((char) ('0' + (b & 0x7)));
                    }
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * Recursively converts an entity by its type code from entity.x(). After subtracting one, 1 is
     * a string, 2 a number, 3 a boolean and 4 a keyed list of nested entities. A null entity gives
     * n_2.j, and any other code throws IllegalArgumentException.
     */
    public static n_2 toEntityValue(y1_2 entity) {
        if (entity == null) {
            return n_2.j;
        }

        switch (entity.x() - 1) {
            // string
            case 1:
                // An unset string maps to the shared n_2.q constant. Unset numbers and booleans
                // below instead get wrappers holding null.
                if (entity.r()) {
                    return new q(entity.s());
                } else {
                    return n_2.q;
                }

            // number
            case 2:

                if (entity.v()) {
                    return new g_2(entity.w());
                } else {
                    return new g_2(null);
                }

            // boolean
            case 3:

                if (entity.t()) {
                    return new e_2(entity.u());
                } else {
                    return new e_2(null);
                }

            // nested entity list
            case 4:
                // Nested entities go through the same conversion, so an unknown type anywhere
                // inside fails the whole call.
                List<y1_2> result = entity.p();
                ArrayList<n_2> extProxyEntities = new ArrayList<n_2>();
                for (y1_2 internalEntity : result) {
                    extProxyEntities.add(toEntityValue(internalEntity));
                }
                String listKey = entity.q();
                return new o_2(listKey, extProxyEntities);

                default:
                    throw new IllegalArgumentException(
                            "Unknown type found. Cannot convert entity");
        }
    }

    /**
     * Unlike tintIconWithState, this mutates and tints whenever a drawable exists. A stateful list
     * is collapsed to the color for the merged layout and icon state. Any other list, null
     * included, is applied as is, and a non-null mode is applied too.
     */
    public static void applyIconTint(
            TextInputLayout layout,
            CheckableImageButton iconView,
            ColorStateList tintList,
            PorterDuff.Mode tintMode) {
        Drawable icon = iconView.getDrawable();
        if (icon != null) {
            // Mutating first keeps the tint off drawables that share the same constant state.
            icon = icon.mutate();
            if (tintList != null && tintList.isStateful()) {
                int[] layoutState = layout.getDrawableState();
                int[] iconViewState = iconView.getDrawableState();
                int layoutStateCount = layoutState.length;
                int[] mergedState = Arrays.copyOf(layoutState, layoutState.length + iconViewState.length);
                System.arraycopy(iconViewState, 0, mergedState, layoutStateCount, iconViewState.length);
                int mergedColor = tintList.getColorForState(mergedState, tintList.getDefaultColor());
                icon.setTintList(ColorStateList.valueOf(mergedColor));
            } else {
                icon.setTintList(tintList);
            }
            if (tintMode != null) {
                icon.setTintMode(tintMode);
            }
        }
        // mutate can return the same instance. The drawable is set on the view again only when a
        // different one came back.
        if (iconView.getDrawable() != icon) {
            iconView.setImageDrawable(icon);
        }
    }

    /**
     * Reads an int count followed by that many pairs of a UTF string and a boolean, building one
     * trigger per pair. A null array gives an empty result. An IOException midway keeps the
     * triggers read so far.
     */
    public static UriTriggers deserializeUris(byte[] array) {
        // Deserialize uris
        UriTriggers uri_manager = new UriTriggers();
        if (array != null) {
            ByteArrayInputStream bais = new ByteArrayInputStream(array);

            ObjectInputStream ois = null;
            try {
                // The ObjectInputStream constructor reads and checks the stream header, so the
                // bytes must come from an ObjectOutputStream. A bad header ends in the catch below
                // with nothing added.
                ois = new ObjectInputStream(bais);
                int queue_size = ois.readInt();
                // A zero or negative count reads no entries.
                while (queue_size > 0) {
                    Uri uri = Uri.parse(ois.readUTF());
                    boolean is_removable = ois.readBoolean();
                    UriTrigger uri_entry = new UriTrigger(uri, is_removable);
                    uri_manager.triggers.add(uri_entry);
                    queue_size--;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Both streams are closed in finally, so the read path and the failure path
                // release them alike.
                try {
                    if (ois != null)
                        ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    bais.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return uri_manager;
    }

    /**
     * Computes n choose k by the multiplicative formula, using the larger of k and n-k so the loop
     * runs min(k, n-k) times. After step j, b equals C(n, j), so every division is exact. Example:
     * n=5, k=2 makes k 3, then b = 5 and then 5*4/2 = 10. The product b*i must fit in an int.
     */
    public static int binomial(int n, int k) {
        if (n - k > k) {
            k = n - k;
        }
        int b = 1;
        for (int i = n, j = 1; i > k; i--, j++) {
            b = b * i / j;
        }
        return b;
    }

    /**
     * Maps ordinals to scale types. 4 and any unlisted value, negative ones included, fall through
     * to CENTER.
     */
    public static ImageView.ScaleType toScaleType(int thisEnum) {
        switch (thisEnum) {
            case 0:
                return ImageView.ScaleType.FIT_XY;
            case 1:
                return ImageView.ScaleType.FIT_START;
            case 2:
                return ImageView.ScaleType.FIT_CENTER;
            case 3:
                return ImageView.ScaleType.FIT_END;
            case 5:
                return ImageView.ScaleType.CENTER_CROP;
            case 6:
                return ImageView.ScaleType.CENTER_INSIDE;
            default:
                return ImageView.ScaleType.CENTER;
        }
    }

    /**
     * Logs under the "Vision" tag only when ERROR is loggable. The message is built with
     * String.format, so a malformed pattern throws from inside this call.
     */
    public static void logError(Exception exception, String format, Object... args) {
        // Show the stack trace only if the caller has verbose logging levels
        if (Log.isLoggable("Vision", Log.ERROR)) {
            if (Log.isLoggable("Vision", Log.DEBUG)) {
                Log.e("Vision", String.format(format, args), exception);
            } else {
                // Without DEBUG, only the exception's toString is appended after a separator, so
                // no stack trace is written.
                Log.e("Vision", String.format(format, args) + uPmEUXQcRzZF.CCkAn + exception);
            }
        }
    }

    /**
     * Walks a slash-separated path through nested JSON objects and returns the final value or
     * null. For any array, it takes the first element, repeating for nested arrays. Example:
     * "offers/price" on {"offers":[{"price":"9.99"}]} gives "9.99". Once a step is missing or is
     * not an object, every later step yields null.
     */
    public static Object lookupJsonPath(String path, JSONObject json) {
        Object prevObject = json;
        final String[] parts = path.split("/");
        for (String part : parts) {
            Object part_object = null;
            if (prevObject instanceof JSONObject) {
                part_object = ((JSONObject) prevObject).opt(part);
                while (part_object instanceof JSONArray) {
                    part_object = ((JSONArray) part_object).opt(0);
                }
            }
            prevObject = part_object;
        }
        return prevObject;
    }

    public static Locale getLocale(Context context) {
        Configuration config = context.getResources().getConfiguration();
        // The locale comes from the context's resource configuration, not from
        // Locale.getDefault().
        return config.locale;
    }

    public static Drawable getDrawable(Context context, int id) {
        final X0_2 resourceManager = X0_2.d();
        return resourceManager.f(context, id);
    }

    /**
     * Builds one ProductSearch from a template object, or returns null when "name", the label or
     * "urlTemplate" is missing. The label comes from labels[language], then labels["*"]. It is
     * built from a resource string with the name only when there is no labels object at all.
     */
    public static ProductSearch buildSearchEntry(
                                          Context context,
                                          JSONObject searchTemplate,
                                          String language,
                                          Map substitutions) {
        String name = searchTemplate.optString("name", null);
        if (name == null) {
            return null;
        }
        String label;
        JSONObject labels = searchTemplate.optJSONObject("labels");
        if (labels != null) {
            label = labels.optString(language, null);
            if (label == null) {
                label = labels.optString("*", null);
            }
        } else {
            // This formats the label with the name before substitutions are applied. The label is
            // then filled again below.
            label = context.getString(R.string.item_product_search, name);
        }
        if (label == null) {
            return null;
        }
        String urlTemplate = searchTemplate.optString("urlTemplate", null);
        if (urlTemplate == null) {
            return null;
        }
        JSONObject description = searchTemplate.optJSONObject("description");

        // All lookups happen first. Then every text field and the description object get the same
        // substitutions.
        name = Templates.fill(name, substitutions);
        label = Templates.fill(label, substitutions);
        urlTemplate = Templates.fill(urlTemplate, substitutions);
        description = Templates.fillJson(description, substitutions);
        return new ProductSearch(name, label, urlTemplate, description);
    }

    /**
     * Builds the product searches for the user's country. countries[country], or countries["*"],
     * lists search names. Each name is resolved in config["searches"], either directly or through
     * a named entry in config["templates"] with arguments taken from the search object. Missing
     * sections give an empty list, and unusable entries are skipped one by one.
     */
    public static List buildProductSearches(Context context, JSONObject config) {

        Locale locale = getLocale(context);


        // A stored country overrides detection. The value "-" turns product search off and returns
        // an empty list.
        String country = PermissionChecker.getString(context, "product_search_country", null);
        if (country == null) {
            // Without a stored value, the country comes from v0_2.h, then from the resource locale
            // when that is empty.
            country = v0_2.h(context);
            if (country.isEmpty()) {
                country = locale.getCountry();
            }
        } else if ("-".equals(country)) {
            return Collections.emptyList();
        }


        JSONObject countries = config.optJSONObject("countries");
        if (countries == null) {
            return Collections.emptyList();
        }
        JSONArray country_searches = countries.optJSONArray(country);
        if (country_searches == null) {
            // A country with no entry falls back to the "*" list.
            country_searches = countries.optJSONArray("*");
        }
        if (country_searches == null) {
            return Collections.emptyList();
        }


        JSONObject search_templates = config.optJSONObject("searches");
        if (search_templates == null) {
            return Collections.emptyList();
        }


        String lang = locale.getLanguage();
        final ArrayList productSearches = new ArrayList();
        final int countrySearchesLength = country_searches.length();
        for (int i = 0; i < countrySearchesLength; i++) {
            final String searchName = country_searches.optString(i, null);
            if (searchName == null) {
                continue;
            }


            final JSONObject searchConfig = search_templates.optJSONObject(searchName);
            if (searchConfig == null) {
                continue;
            }


            // Without a "template" key, the search object is itself the template and gets no
            // substitutions.
            final String searchTemplateId = searchConfig.optString("template", null);
            if (searchTemplateId == null) {
                final ProductSearch productSearch = buildSearchEntry(context, searchConfig, lang, Collections.EMPTY_MAP);
                if (productSearch != null) {
                    productSearches.add(productSearch);
                }
                continue;
            }


            // The templates section is looked up per search, so a config without it still yields
            // its direct searches.
            final JSONObject templates = config.optJSONObject("templates");
            if (templates == null) {
                continue;
            }
            final JSONObject template = templates.optJSONObject(searchTemplateId);
            if (template == null) {
                continue;
            }


            // Every other key of the search object becomes a substitution. A string is used as is,
            // an object is resolved by language and then "*", and other value types are ignored.
            // Example: {"template":"t","site":{"de":"x.de","*":"x.com"}} with language "en" maps
            // site to "x.com".
            final CompactMap map = new CompactMap(0);
            final Iterator<String> keys = searchConfig.keys();
            while (keys.hasNext()) {
                final String key = keys.next();
                if ("template".equals(key)) {
                    continue;
                }
                final Object templateArgument = searchConfig.opt(key);
                if (templateArgument instanceof String) {
                    map.put(key, (String) templateArgument);
                    continue;
                }
                if (!(templateArgument instanceof JSONObject)) {
                    continue;
                }
                final JSONObject templateArgumentObject = (JSONObject) templateArgument;
                String value = templateArgumentObject.optString(lang, null);
                if (value == null) {
                    value = templateArgumentObject.optString("*", null);
                }
                if (value != null) {
                    map.put(key, value);
                }
            }


            final ProductSearch productSearch = buildSearchEntry(context, template, lang, map);
            if (productSearch != null) {
                productSearches.add(productSearch);
            }
        }

        return productSearches;
    }

    /**
     * Returns the string at formattedPricePath, or null when that is not a string. It then tries
     * to append a locale-formatted amount from pricePath and the currency path through the
     * fmt_price_value_currency resource. If any piece is missing or unusable, the formatted price
     * is returned unchanged.
     */
    public static String formatPrice(
                                     Context context,
                                     JSONObject data,
                                     String formattedPricePath,
                                     String pricePath,
                                     String currencyCodePath,
                                     String currencySymbolPath) {

        final Object formattedPriceData = lookupJsonPath(formattedPricePath, data);
        if (!(formattedPriceData instanceof String)) {
            return null; // no price
        }
        final String formattedPrice = (String) formattedPriceData;
        // && binds tighter than ||, so this reads: no price path, or neither currency path.
        if (pricePath == null || currencyCodePath == null && currencySymbolPath == null) {
            return formattedPrice;
        }


        // The code path wins when both paths are given.
        final Object currencyData = currencyCodePath == null
                ? lookupJsonPath(currencySymbolPath, data) : lookupJsonPath(currencyCodePath, data);
        if (!(currencyData instanceof String)) {
            return formattedPrice;
        }
        final String currencyCode = (String) currencyData;


        final Object priceData = lookupJsonPath(pricePath, data);
        final Object price;
        try {
            // A numeric string is parsed to a Double, and a JSON number is used as is. Anything
            // else fails the Number check below.
            price = priceData instanceof String ? Double.parseDouble((String) priceData) : priceData;
        } catch (NumberFormatException e) {
            return formattedPrice;
        }
        if (!(price instanceof Number)) {
            return formattedPrice;
        }


        try {
            NumberFormat numberFormat = null;
            // The four listed codes get a fixed locale for symbol placement and separators; for
            // example, EUR 12.5 in German style uses a decimal comma. Other codes use the default
            // locale.
            if ("USD".equalsIgnoreCase(currencyCode)) {
                numberFormat = NumberFormat.getCurrencyInstance(Locale.US);
            } else if ("EUR".equalsIgnoreCase(currencyCode)) {
                numberFormat = NumberFormat.getCurrencyInstance(Locale.GERMANY);
            } else if ("GBP".equalsIgnoreCase(currencyCode)) {
                numberFormat = NumberFormat.getCurrencyInstance(Locale.UK);
            } else if ("JPY".equalsIgnoreCase(currencyCode)) {
                numberFormat = NumberFormat.getCurrencyInstance(Locale.JAPAN);
            } else {
                numberFormat = NumberFormat.getCurrencyInstance();
            }
            // Currency.getInstance throws IllegalArgumentException for a string that is not an ISO
            // code, such as a symbol read from currencySymbolPath. The catch then returns the
            // formatted price.
            numberFormat.setCurrency(Currency.getInstance(currencyCode));

            return context.getString(R.string.fmt_price_value_currency,
                    formattedPrice, numberFormat.format(price));
        } catch (Exception e) {
            // ignore; use formatted price
        }

        return formattedPrice;
    }

    /**
     * Initializes the renderers once per process under the class lock and returns 0 on success or
     * when already done. When services are unavailable, it returns the exception's error code and
     * leaves the flag unset, so a later call retries. A RemoteException while fetching the
     * renderers is rethrown unchecked, also without setting the flag.
     */
    public static int initializeRenderer(Context applicationContext) {
        synchronized (CommonUtils.class) {
            Preconditions.checkNotNull(applicationContext, "Context is null");

            String tag = "a";
            Log.d(tag, "preferredRenderer: ".concat("null"));

            if (!rendererInitialized) {
                CreatorProxy creator;
                try {
                    // Retrieve the renderer creator
                    creator = PermissionChecker.getCreator(applicationContext);
                } catch (ServicesUnavailableException e) {
                    return e.errorCode;
                }

                try {
                    // Initialize the renderer with the creator's image renderer
                    ImageRenderer imageRenderer = creator.getImageRenderer();
                    Preconditions.checkNotNull(imageRenderer);

                    // Assign the image renderer
                    v0_2.d = imageRenderer;

                    // Assign the map renderer if none is set yet
                    MapRenderer mapRenderer = creator.getMapRenderer();
                    if (v0_2.e == null) {
                        // An existing map renderer is kept and only an unset one is filled. A null
                        // from the creator fails the precondition.
                        Preconditions.checkNotNull(mapRenderer, stcGpBsj.OqryRFFTZXfRo);
                        v0_2.e = mapRenderer;
                    }

                } catch (RemoteException e) {
                    throw new RemoteRuntimeException(e);
                }

                // Set before the optional calls below, so their failure does not make later calls
                // repeat the fetch.
                rendererInitialized = true;

                try {
                    // Determine the renderer type and log initialization
                    Parcel parcel = creator.transactWithReply(creator.obtainRequest(), 9); // Retrieves the renderer type
                    // Only type 2 changes rendererType. Any other value keeps the current setting.
                    int loadedType = parcel.readInt();
                    parcel.recycle();

                    if (loadedType == 2) {
                        CommonUtils.rendererType = 2;
                    }

                    WrappedObject wrappedContext = new WrappedObject(applicationContext);
                    Parcel request = creator.obtainRequest();
                    ParcelWriter.writeBinder(request, wrappedContext);
                    request.writeInt(0);
                    creator.transactWithoutReply(request, 10);  // Log initialization

                } catch (RemoteException e) {
                    Log.e(rYPAVC.CdHUGjPaAcgRZA, "Failed to retrieve renderer type or log initialization.", e);
                }

                // Any rendererType other than 1 or 2 is logged as "null".
                String rendererState = "null";
                switch (CommonUtils.rendererType) {
                    case 1:
                        rendererState = "LEGACY";
                        break;
                    case 2:
                        rendererState = "LATEST";
                        break;
                    default:
                        break;
                }
                Log.d(tag, "loadedRenderer: " + rendererState);
            }
        }
        return 0;
    }

    /**
     * Shifts ordinal 0 to 1 and 1 to 2. Any other value throws IllegalArgumentException.
     */
    public static int toBackoffPolicy(int thisEnum) {
        switch (thisEnum) {
            case 0:
                return 1;
            case 1:
                return 2;
        }
        throw new IllegalArgumentException(StringConcat.concatInt("Could not convert ", thisEnum,
                " to BackoffPolicy"));
    }

    /**
     * Ordinals 0 to 4 map to 1 to 5. Ordinal 5 maps to 6 only on API 30 and later; below that, it
     * falls through to the exception like any unknown value.
     */
    public static int toNetworkType(int thisEnum) {
        switch (thisEnum) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                if (Build.VERSION.SDK_INT >= 30) {
                    return 6;
                }
        }
        throw new IllegalArgumentException(StringConcat.concatInt("Could not convert ", thisEnum,
                " to NetworkType"));
    }

    /**
     * Uses the same shift as toBackoffPolicy: 0 to 1 and 1 to 2, and anything else throws.
     */
    public static int toOutOfQuotaPolicy(int thisEnum) {
        switch (thisEnum) {
            case 0:
                return 1;
            case 1:
                return 2;
        }
        throw new IllegalArgumentException(StringConcat.concatInt("Could not convert ", thisEnum,
                " to OutOfQuotaPolicy"));
    }

    /**
     * Ordinals 0 to 5 map to 1 to 6. Anything else throws IllegalArgumentException.
     */
    public static int toWorkState(int thisEnum) {
        switch (thisEnum) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
        }
        throw new IllegalArgumentException(StringConcat.concatInt("Could not convert ", thisEnum,
                " to State"));
    }

    /**
     * The returned list is immutable and always has size one, even for a null element.
     */
    public static List singletonListOf(Object o) {
        return Collections.singletonList(o);
    }

    /**
     * Builds a request queue and starts its worker threads at once: one cache thread and four
     * network threads. All of them share the two priority queues, the disk cache and a delivery
     * bound to a main-looper Handler. Nothing in this method stops these threads.
     */
    public static RequestDispatchQueue newRequestQueue(Context context) {
        NetworkSource network = new NetworkSource(new BufferPool(20));
        Context applicationContext = context.getApplicationContext();
        NetworkSource cacheDirectory = new NetworkSource(applicationContext);
        DiskCache cache = new DiskCache(cacheDirectory);

        // The Handler is bound to the main looper, so the delivery can post onto the main thread.
        MainThreadDelivery delivery = new MainThreadDelivery(new Handler(Looper.getMainLooper()));
        RequestDispatchQueue requestQueue = new RequestDispatchQueue();
        // The fields are assigned directly, and the threads below read them through their
        // constructors. Every field must be set before those threads are created.
        requestQueue.sequenceGenerator = new AtomicInteger();
        requestQueue.currentRequests = new HashSet<>();
        requestQueue.cacheQueue = new PriorityBlockingQueue<>();
        requestQueue.networkQueue = new PriorityBlockingQueue<>();
        requestQueue.finishedListeners = new ArrayList<>();
        requestQueue.eventListeners = new ArrayList<>();
        requestQueue.cache = cache;
        requestQueue.network = network;
        // The array length fixes the pool at four network threads.
        requestQueue.dispatchers = new NetworkWorkerThread[4];
        requestQueue.delivery = delivery;
        // Stop any running dispatchers before starting new ones
        CacheWorkerThread cacheDispatcher = (CacheWorkerThread) requestQueue.cacheDispatcher;
        if (cacheDispatcher != null) {
            cacheDispatcher.quit = true;
            cacheDispatcher.interrupt();
        }
        for (NetworkWorkerThread networkDispatcher : (NetworkWorkerThread[]) requestQueue.dispatchers) {
            if (networkDispatcher != null) {
                networkDispatcher.quit = true;
                networkDispatcher.interrupt();
            }
        }
        Thread cacheThread =
                new CacheWorkerThread(
                        (PriorityBlockingQueue) requestQueue.cacheQueue,
                        (PriorityBlockingQueue) requestQueue.networkQueue,
                        (DiskCache) requestQueue.cache,
                        (MainThreadDelivery) requestQueue.delivery
                );
        // The thread is stored on the queue before starting, so the queue keeps a reference to it.
        requestQueue.cacheDispatcher = cacheThread;
        cacheThread.start();

        // Create network dispatchers (and corresponding threads) up to the pool size.
        for (int i = 0; i < ((NetworkWorkerThread[]) requestQueue.dispatchers).length; i++) {
            NetworkWorkerThread networkDispatcher =
                    new NetworkWorkerThread(
                            (PriorityBlockingQueue) requestQueue.networkQueue,
                            (NetworkSource) requestQueue.network,
                            (DiskCache) requestQueue.cache,
                            (MainThreadDelivery) requestQueue.delivery);
            ((NetworkWorkerThread[]) requestQueue.dispatchers)[i] = networkDispatcher;
            networkDispatcher.start();
        }
        return requestQueue;
    }

    public abstract ViewPropertyAnimator animateVisibility(View view, int visibility);

    public abstract int computeAnchorMargin(View view, ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract int getGravity();

    public abstract long getDurationMillis();

    /**
     * No-op defaults. Subclasses override onBegin and onEnd when they need to react to those
     * callbacks.
     */
    @Override
    public void onBegin() {

    }

    @Override
    public void onEnd() {

    }

    /**
     * Wraps one work item in a chain for this instance, which must be a WorkScheduler or the cast
     * throws ClassCastException. A chain not yet enqueued is handed to the scheduler's executor as
     * an EnqueueTask. Otherwise the already enqueued work ids are only logged.
     */
    public void enqueue(WorkItem request) {
        List list = Collections.singletonList(request);
        WorkScheduler scheduler = (WorkScheduler) this;
        if (list.isEmpty()) {
            throw new IllegalArgumentException(QUbOmAd.tRLRkEgEHC);
        }
        WorkChain chain = new WorkChain(scheduler, list);
        if (!chain.enqueued) {
            EnqueueTask task = new EnqueueTask(chain);
            scheduler.taskExecutor.execute(task);
        } else {
            WorkLogger.get().log(WorkChain.TAG,
                    StringConcat.concatStrings("Already enqueued work ids (", TextUtils.join(", ", chain.workIds), ")"));
        }
    }
}
