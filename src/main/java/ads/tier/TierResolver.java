/*
 * Picks an ad tier label for an ad request, first from the last revenue stored for it and
 * otherwise from the device's country. logRevenue stores an amount and currency code as one string
 * under the request's preference key, and resolveTier reads it back through currencyPattern. It
 * then converts the amount with a currency rate from remote config and compares it with that ad
 * type's CPM thresholds, chosen by cpmKeyFor. When nothing is stored, the string does not parse,
 * or any config lookup fails, the tier comes from a country-code table instead. tierLabel builds
 * the label for both paths.
 */
package ads.tier;

import G.AW.vUHzdp;

import G3.dkVp.BkLBwZ;

import J3.RLHp.gMhqeFZErA;

import K3.LDN.dzPsksaQ;

import android.content.Context;

import app.AppStateHelper;

import com.facebook.ads.internal.bridge.gms.tSkZ.ryLsGIVkB;
import com.google.android.gms.internal.measurement.F2_2;
import com.google.android.gms.internal.play_billing.v0_2;
import com.google.android.material.behavior.strings.iUjATtIJwMy;

import config.RemoteConfigKey;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.strings.punEzeKc;

import org.json.JSONArray;
import org.json.JSONObject;

import permission.PermissionChecker;

import t0.vH.XxPEL;

public abstract class TierResolver {

    /**
     * Used with matches(), so the whole string must fit: "1500 USD" gives groups "1500" and "USD",
     * while "1500 usd" or "-5 USD" fails and sends resolveTier to the country path.
     */
    public static final Pattern currencyPattern = Pattern.compile("(\\d+) ([A-Z]{3})");


    public static String resolveTier(Context context, AdRequestInfo adRequest) {
        String revenueData = PermissionChecker.getString(context, AppStateHelper.getStringPrefKey(adRequest.prefKeyId), null);
        if (revenueData != null) {
            Matcher matcher = currencyPattern.matcher(revenueData);
            if (matcher.matches()) {
                long amountUnits = Long.parseLong(Objects.requireNonNull(matcher.group(1)));
                String code = matcher.group(2);
                try {
                    JSONObject config = new JSONObject(RemoteConfigKey.CPM_TIERS_CONFIG.stringValue());
                    // The stored units are multiplied by the config rate for the currency and
                    // divided by 1000; for example 1500 units at rate 1.0 give 1.5.
                    double revenue = amountUnits *
                            config.getJSONObject("currencies").getDouble(code) / 1000;

                    // Any failure from here on, such as a missing key, malformed JSON or cpmKeyFor
                    // throwing for an unknown ordinal, is swallowed below and falls through to the
                    // country lookup.
                    JSONArray cpmThresholds = config.getJSONArray(cpmKeyFor(adRequest));
                    // The first threshold met decides the tier, so with thresholds listed highest
                    // first, revenue 1.5 against [2.0, 1.0, 0.5] stops at index 1 and gives tier
                    // 2.
                    for (int i = 0; i < cpmThresholds.length(); i++) {
                        if (revenue >= cpmThresholds.getDouble(i)) {
                            return tierLabel(i + 1, /*withPrefix*/ false);
                        }
                    }
                    // Revenue below every threshold gets one past the last index, which is tier 4
                    // for three thresholds.
                    return tierLabel(cpmThresholds.length() + 1, false);
                } catch (Exception ignored) {
                }
            }
        }

        // The locale's country is used only when the first source returns an empty code.
        String countryCode = v0_2.h(context);
        if (countryCode.isEmpty())
            countryCode = context.getResources().getConfiguration().locale.getCountry();
        // Labels from this table carry the prefix, which sets them apart from the revenue-based
        // labels above.
        switch (countryCode) {
            case "CA":
            case "CH":
            case "DK":
            case "GB":
            case "LI":
            case "LU":
            case "NO":
            case "SI":
            case "SK":
            case "US":
                return tierLabel(1, true);
            case "AT":
            case "AU":
            case "BE":
            case "CZ":
            case "DE":
            case "EE":
            case "FR":
            case "GL":
            case "GP":
            case "IE":
            case "IS":
            case "KR":
            case "LV":
            case "NL":
            case "NZ":
            case "PL":
            case "PT":
            case "SE":
                return tierLabel(2, true);
            case "AG":
            case "AM":
            case "AR":
            case "AW":
            case "BB":
            case "BN":
            case "BR":
            case "BW":
            case "CL":
            case "CY":
            case "DM":
            case "DO":
            case "FJ":
            case "GD":
            case "GH":
            case "GU":
            case "HK":
            case "IT":
            case "JM":
            case "KW":
            case "MO":
            case "NA":
            case "NC":
            case "QA":
            case "RS":
            case "SA":
            case "SC":
            case "SM":
            case "TT":
            case "UA":
            case "XK":
            case "YT":
            case "ZA":
                return tierLabel(4, true);
            case "AD":
            case "AE":
            case "AL":
            case "BG":
            case "BH":
            case "BS":
            case "BY":
            case "CR":
            case "CW":
            case "ES":
            case "FO":
            case "GE":
            case "GF":
            case "GI":
            case "GR":
            case "HR":
            case "HU":
            case "IM":
            case "JE":
            case "JP":
            case "KZ":
            case "MC":
            case "MD":
            case "ME":
            case "MQ":
            case "MT":
            case "MU":
            case "MV":
            case "OM":
            case "PF":
            case "PR":
            case "RO":
            case "SG":
            case "UY":
                return tierLabel(3, true);
            default:
                // Codes held in string fields cannot be switch labels
                if (countryCode.equals(ryLsGIVkB.kmqStUEVA)) {
                    return tierLabel(1, true);
                }
                if (countryCode.equals(BkLBwZ.ivAnCyBpC)
                        || countryCode.equals(iUjATtIJwMy.xFqfxpFgKjnLlz)) {
                    return tierLabel(2, true);
                }
                if (countryCode.equals(ryLsGIVkB.nWl)) {
                    return tierLabel(3, true);
                }
                if (countryCode.equals(gMhqeFZErA.wnO)
                        || countryCode.equals(punEzeKc.sWFghdJv)
                        || countryCode.equals(dzPsksaQ.UcaAaWpBIso)
                        || countryCode.equals(vUHzdp.AgKy)
                        || countryCode.equals(vUHzdp.Cqj)) {
                    return tierLabel(4, true);
                }
                // Any code matched nowhere, including an empty one, lands in tier 5.
                return tierLabel(5, true);
        }
    }

    /**
     * The prefix is prepended only when withPrefix is true; otherwise the label from F2_2.e is
     * returned as is.
     */
    public static String tierLabel(int number, boolean withPrefix) {
        String label = F2_2.e(number, "tier");
        return withPrefix ? AppStateHelper.concatStrings(XxPEL.PCAQ, label) : label;
    }

    /**
     * The key depends on the enum's ordinal, so reordering AdRequestInfo constants changes which
     * config array each request reads; ordinals above 3 throw.
     */
    public static String cpmKeyFor(AdRequestInfo adRequest) {
        switch (adRequest.ordinal()) {
            case 0: return "cpm_banner";
            case 1: return "cpm_content";
            case 2: return "cpm_rewarded";
            case 3: return "cpm_interstitial";
            default: throw new IllegalArgumentException("Unknown source: " + adRequest);
        }
    }

    /**
     * The value is written as the amount, a space and the code, which is the shape currencyPattern
     * expects. A negative amount or a code that is not three capital letters is stored, but
     * resolveTier will not parse it.
     */
    public static void logRevenue(Context context, AdRequestInfo adRequest, long amountUnits, String currencyCode) {
        AppStateHelper.putStringPref(
                context,
                amountUnits + " " + currencyCode,
                adRequest.prefKeyId
        );
    }
}
