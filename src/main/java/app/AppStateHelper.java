/*
 * Static helpers that turn small integer codes into names and preference keys, apply view
 * visibility changes, dispatch a script function call on an object, and build strings. Most
 * switches use codes starting at 1; a code outside a table returns the text "null", returns 0 or
 * throws, depending on the method. Preference access goes through PermissionChecker.getPreferences
 * after a code is mapped to a key by getCounterKey or getStringPrefKey, so the reading and writing
 * methods must use the same code table. visibilityToState and getViewState produce the codes that
 * describeFinalState names.
 */
package app;

import G3.dkVp.BkLBwZ;

import script.EvaluationScope;

import Y3.le.vKvdWZh;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.A_2;
import androidx.fragment.app.FragmentManager;

import com.github.appintro.internal.constants.JjZpmy;
import com.google.android.datatransport.cct.VBt.rsyxHHdRsA;
import com.google.android.gms.internal.measurement.F2_2;
import com.google.android.gms.internal.measurement.a2_2;
import com.google.android.gms.internal.measurement.h_2;
import com.google.android.gms.internal.measurement.j_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.q;
import com.google.android.gms.internal.measurement.t_2;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;

import r0.KaR.cANFKfwv;

import prefs.PermissionChecker;

import t0.vH.XxPEL;

import enums.EnumUtils;

public abstract class AppStateHelper {

    /**
     * Codes outside 1 to 3, including 0, return the four-letter text "null" rather than a null
     * reference.
     */
    public static String describeOperationType(int type) {
        switch (type) {
            case 1: return "NONE";
            case 2: return "ADDING";
            case 3: return "REMOVING";
            default: return "null";
        }
    }

    /**
     * Names the codes produced by visibilityToState and getViewState; for example View.GONE (8)
     * maps to 3, which is named GONE here. Code 1 (REMOVED) is never produced by those two
     * methods.
     */
    public static String describeFinalState(int state) {
        switch (state) {
            case 1: return "REMOVED";
            case 2: return "VISIBLE";
            case 3: return "GONE";
            case 4: return "INVISIBLE";
            default: return "null";
        }
    }

    /**
     * Looks up name among the object's own members first and invokes it with the scope and params;
     * only if no member is found is the built-in hasOwnProperty handled.
     */
    public static n_2 callFunction(j_2 object, q funcCall, EvaluationScope scope, ArrayList params) {
        String name = funcCall.r;
        // An own member wins over the built-in below, so a member named hasOwnProperty that is not
        // an h_2 throws instead of falling back.
        if (object.o(name)) {
            n_2 function = object.n(name);
            if (!(function instanceof h_2)) {
                throw new IllegalArgumentException(F2_2.f(name, " is not a function"));
            }
            return ((h_2) function).a(scope, params);
        }
        // The single argument is evaluated in the given scope and converted to a string key before
        // the lookup; the result is n_2.o when object.o reports the key, otherwise n_2.p.
        if ("hasOwnProperty".equals(name)) {
            // The argument count is checked before params.get(0) is read.
            AppUtils.checkParamCount("hasOwnProperty", 1, params);
            String key = ((t_2) scope.evaluator).c(scope, (n_2) params.get(0)).e();
            return object.o(key) ? n_2.o : n_2.p;
        }
        // Any other missing name ends here; for example name "foo" gives the message "Object has
        // no function foo".
        throw new IllegalArgumentException(concatStrings(
                "Object has no function ",
                name));
    }

    /**
     * Codes 1 to 12 name statuses; any other code, including 0, hits throw null and raises
     * NullPointerException, so callers must pass a value in range.
     */
    public static String getStatusName(int status) {
        switch (status) {
            case 1: return XxPEL.zFadlEftDasf;
            case 2: return "CLIENT_UPLOAD_ELIGIBLE";
            case 3: return "MEASUREMENT_SERVICE_NOT_ENABLED";
            case 4: return "ANDROID_TOO_OLD";
            case 5: return "NON_PLAY_MODE";
            case 6: return "SDK_TOO_OLD";
            case 7: return "MISSING_JOB_SCHEDULER";
            case 8: return "NOT_ENABLED_IN_MANIFEST";
            case 9: return "CLIENT_FLAG_OFF";
            case 10: return vKvdWZh.EXaQ;
            case 11: return "PINNED_TO_SERVICE_UPLOAD";
            case 12: return "MISSING_SGTM_SERVER_URL";
            default: throw null;
        }
    }

    /**
     * Code 3 is one of the three codes that isFinalWorkState treats as final, alongside FAILED (4)
     * and CANCELLED (6); unknown codes return the text "null".
     */
    public static String getWorkStateName(int state) {
        switch (state) {
            case 1: return "ENQUEUED";
            case 2: return "RUNNING";
            case 3: return BkLBwZ.OwMAGBEMoKch;
            case 4: return "FAILED";
            case 5: return "BLOCKED";
            case 6: return "CANCELLED";
            default: return "null";
        }
    }

    /**
     * Same 1-based table style; 0 and codes above 6 return the text "null".
     */
    public static String getNetworkTypeName(int type) {
        switch (type) {
            case 1: return "NOT_REQUIRED";
            case 2: return "CONNECTED";
            case 3: return cANFKfwv.jQzWdDnu;
            case 4: return "NOT_ROAMING";
            case 5: return "METERED";
            case 6: return "TEMPORARILY_UNMETERED";
            default: return "null";
        }
    }

    /**
     * EnumUtils.ordinal first reduces the code to a 0-based position: 0 detaches the view from its
     * parent, 1 sets VISIBLE, 2 sets GONE, 3 sets INVISIBLE, and any other position does nothing.
     * Each branch logs only when FragmentManager logging is on at level 2, which is Log.VERBOSE.
     */
    public static final void applyVisibility(View view, int visibility) {
        String tag = JjZpmy.wJo;
        int state = EnumUtils.ordinal(visibility);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state == 3) {
                        if (FragmentManager.isLoggingEnabled(2)) {
                            Log.v(tag,
                                    "SpecialEffectsController: Setting view " + view
                                            + " to INVISIBLE");
                        }
                        view.setVisibility(View.INVISIBLE);
                    }
                    return;
                }
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v(tag,
                            "SpecialEffectsController: Setting view " + view
                                    + " to GONE");
                }
                view.setVisibility(View.GONE);
                return;
            }
            if (FragmentManager.isLoggingEnabled(2)) {
                Log.v(tag,
                        "SpecialEffectsController: Setting view " + view
                                + " to VISIBLE");
            }

            view.setVisibility(View.VISIBLE);
        } else {
            // Removal needs a parent; an already detached view is left as it is and nothing is
            // logged.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v(tag,
                            "SpecialEffectsController: Removing view " + view
                                    + " from container " + parent);
                }
                parent.removeView(view);
            }
        }
    }

    /**
     * Converts the platform constants VISIBLE (0), INVISIBLE (4) and GONE (8) to
     * describeFinalState codes; any other int throws IllegalArgumentException with the value in
     * the message.
     */
    public static int visibilityToState(int visibility) {
        switch (visibility) {
            case 0: return 2;
            case 4: return 4;
            case 8: return 3;
            default: throw new IllegalArgumentException(F2_2.e(visibility, "Unknown visibility "));
        }
    }

    /**
     * Packs the sparse ids 0 to 8 and 20 to 22 into the dense range 1 to 12, and mapIndexToId is
     * the inverse: for example 21 becomes 11 and then 21 again. Ids 9 to 19 and any others map to
     * 0, which mapIndexToId rejects, so the round trip holds only for the listed ids.
     */
    public static int mapIdToIndex(int feature) {
        switch (feature) {
            case 0: return 1;
            case 1: return 2;
            case 2: return 3;
            case 3: return 4;
            case 4: return 5;
            case 5: return 6;
            case 6: return 7;
            case 7: return 8;
            case 8: return 9;
            case 20: return 10;
            case 21: return 11;
            case 22: return 12;
            default: return 0;
        }
    }

    /**
     * Index 0 and any index above 12 raise NullPointerException.
     */
    public static int mapIndexToId(int index) {
        switch (index) {
            case 1: return 0;
            case 2: return 1;
            case 3: return 2;
            case 4: return 3;
            case 5: return 4;
            case 6: return 5;
            case 7: return 6;
            case 8: return 7;
            case 9: return 8;
            case 10: return 20;
            case 11: return 21;
            case 12: return 22;
            default: throw null;
        }
    }

    /**
     * Codes 1 to 5 give store product ids; any other code raises NullPointerException.
     */
    public static String getDonationProductId(int id) {
        switch (id) {
            case 1: return "v1.donation_small";
            case 2: return "v1.donation_medium";
            case 3: return "v1.donation_large";
            case 4: return "v2.remove_ads";
            case 5: return cANFKfwv.FijOqfnd;
            default: throw null;
        }
    }

    /**
     * A view that is GONE or INVISIBLE keeps its platform state whatever its alpha, because only
     * the VISIBLE case is overridden.
     */
    public static int getViewState(View view) {
        // A fully transparent but visible view counts as invisible
        return (view.getAlpha() == 0.0f && view.getVisibility() == View.VISIBLE)
                ? 4
                : visibilityToState(view.getVisibility());
    }

    /**
     * Linear remap that shifts by origin, scales, then adds offset; for example value 5, origin 1,
     * scale 2 and offset 3 give (5-1)*2+3 = 11.
     */
    public static float interpolate(float value, float origin, float scale, float offset) {
        return (value - origin) * scale + offset;
    }

    /**
     * Only value passes through a2_2.y0; both paddings are added unchanged.
     */
    public static int sumWithPadding(int value, int pad1, int pad2) {
        return a2_2.y0(value) + pad1 + pad2;
    }

    /**
     * Integer math: a*b is divided by c with truncation before d is added, and e acts as a lower
     * bound. For example 7, 3, 2, 1, 5 gives 21/2=10, then 10+1=11, and max(11,5)=11. A c of 0
     * throws ArithmeticException, and a*b can overflow int.
     */
    public static int computeScaledSize(int a, int b, int c, int d, int e) {
        return Math.max(a * b / c + d, e);
    }

    /**
     * Advances the iterator by one element and calls getClass on it, which throws
     * NullPointerException if that element is null. Otherwise it returns a new exception without
     * throwing it, so the caller must throw it.
     */
    public static ClassCastException createCastException(Iterator iterator) {
        Object obj = iterator.next();
        obj.getClass();
        return new ClassCastException();
    }

    /**
     * The parts are joined in the order prefix, a, suffix, b: (3, 4, "x", "-") gives "x3-4". A
     * null prefix makes the StringBuilder constructor throw NullPointerException.
     */
    public static String concatIntsAndStrings(int a, int b, String prefix, String suffix) {
        return new StringBuilder(prefix).append(a).append(suffix).append(b).toString();
    }

    public static String concatStringIntString(String prefix, int num, String suffix) {
        return new StringBuilder(prefix).append(num).append(suffix).toString();
    }

    /**
     * The appendable goes through append(Object), so its toString() supplies the text, and a null
     * one appends "null".
     */
    public static String concatWithAppendable(String prefix, A_2 appendable, String suffix) {
        return new StringBuilder(prefix).append(appendable).append(suffix).toString();
    }

    /**
     * callFunction uses this to build its error message.
     */
    public static String concatStrings(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static String concatThreeStrings(String first, String middle, String last) {
        return new StringBuilder(first).append(middle).append(last).toString();
    }

    /**
     * Passes only for null; any non-null object throws ClassCastException.
     */
    public static void checkIsNull(Object obj) {
        if (obj != null) throw new ClassCastException();
    }

    public static boolean isNotNull(Object obj) {
        return obj != null;
    }

    /**
     * Maps codes 1 to 21 to SharedPreferences keys for the timestamps, counters and flags read by
     * getLongPref and incrementCounter. Any other code raises NullPointerException before
     * preferences are touched.
     */
    public static String getCounterKey(int feature) {
        switch (feature) {
            case 1: return "interstitial_show_time_millis";
            case 2: return "nice_user_action_completed_time_millis";
            case 3: return "rating_snoozed_time_millis";
            case 4: return rsyxHHdRsA.fSvhpzriyFEdc;
            case 5: return "camera_scan_count";
            case 6: return "product_scan_count";
            case 7: return "file_scan_count";
            case 8: return "create_code_count";
            case 9: return "print_count";
            case 10: return "note_change_count";
            case 11: return "api_result_count";
            case 12: return "csv_export_count";
            case 13: return "interstitial_show_count";
            case 14: return "coin_count";
            case 15: return "rating_collection_count";
            case 16: return "rating_snoozed_scan_count";
            case 17: return "needed_for_continuous_scanning";
            case 18: return "needed_for_duplicate_barcodes";
            case 19: return "needed_for_manual_scan";
            case 20: return "needed_for_dark_theme";
            case 21: return "first_scan_time_millis";
            default: throw null;
        }
    }

    /**
     * Keys for the string settings written by putStringPref; codes outside 1 to 11 raise
     * NullPointerException.
     */
    public static String getStringPrefKey(int feature) {
        switch (feature) {
            case 1: return "theme";
            case 2: return "camera_id";
            case 3: return "scan_area_size_portrait";
            case 4: return JjZpmy.YNtaNsFnRp;
            case 5: return "product_search_country";
            case 6: return "last_file_output_folder";
            case 7: return "create_location_lat_lon_zoom";
            case 8: return "last_cpm_banner";
            case 9: return "last_cpm_content";
            case 10: return "last_cpm_interstitial";
            case 11: return "last_cpm_rewarded";
            default: throw null;
        }
    }

    /**
     * Reads through the counter key table, so feature must be a getCounterKey code; a missing key
     * yields defaultValue.
     */
    public static final long getLongPref(int feature, Context context, long defaultValue) {
        String key = getCounterKey(feature);
        return PermissionChecker.getPreferences(context).getLong(key, defaultValue);
    }

    /**
     * Reads the value, then writes it back. A missing key counts as 0, so the first call returns
     * 1. The new value is returned at once, while apply() writes it to disk asynchronously.
     */
    public static final long incrementCounter(Context context, int feature) {
        String key = getCounterKey(feature);
        SharedPreferences prefs = PermissionChecker.getPreferences(context);
        long value = prefs.getLong(key, 0L) + 1L;
        prefs.edit().putLong(key, value).apply();
        return value;
    }

    /**
     * Matches the getWorkStateName codes: 3, FAILED (4) and CANCELLED (6) are final, while
     * ENQUEUED, RUNNING and BLOCKED are not.
     */
    public static final boolean isFinalWorkState(int state) {
        return state == 3 || state == 4 || state == 6;
    }

    /**
     * The argument order is context, value, feature, unlike getLongPref, and feature must be a
     * getStringPrefKey code.
     */
    public static final void putStringPref(Context context, String value, int feature) {
        String key = getStringPrefKey(feature);
        PermissionChecker.getPreferences(context).edit().putString(key, value).apply();
    }
}
