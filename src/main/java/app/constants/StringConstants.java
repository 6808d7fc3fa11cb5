/*
 * Holds string literals used by other code: log tags, preference and bundle keys, intent actions,
 * country codes, message fragments and separators. Each field is a public static String that is
 * not final, so reassigning one anywhere changes the value seen by every later reader.
 */
package app.constants;

public class StringConstants {
    public static String backgroundColorKey = "BackgroundColor";
    public static String sendIntentAction = "android.intent.action.SEND";
    public static String unknownLabel = "UNKNOWN";
    public static String appLocalesStorageTag = "AppLocalesStorageHelper";
    public static String zzeTag = "zze";
    public static String codabarFormat = "CODABAR";
    public static String closeBracket = "]";
    public static String overridesFileName = "overrides.txt";
    public static String textType = "TEXT";
    public static String preferenceFragmentTag = "PreferenceFragment";
    public static String viewParentPrefix = "ViewParent ";
    public static String contextKey = "context";
    public static String backInvokedDispatcherName = "onBackInvokedDispatcher";
    public static String containerIdMessage = "Must use non-zero containerViewId";
    public static String realtimeTag = "realtime";
    public static String advertisingIdClientTag = "AdvertisingIdClient";
    public static String arCountryCode = "AR";
    public static String restarterOwnerMessage = "Restarter must be created only during owner's initialization stage";
    /**
     * Regular-expression fragment for the front of a pattern: a non-capturing group that matches
     * either the start of the input or a newline character.
     */
    public static String lineStartPattern = "(?:^|\n)";
    public static String gfFieldMismatchMessage = "GenericGFPolys do not have same GenericGF field";
    public static String colonSeparator = ": ";
    public static String pricingPhasesKey = "pricingPhases";
    public static String delegatedWorkerPrefix = "Delegated worker ";
    public static String notificationForegroundChannel = "notification_foreground";
    public static String curStateLabel = "  mCurState=";
    /**
     * Format string with one %d slot for an integer code, meant for String.format.
     */
    public static String illegalEventCodeFormat = "Illegal event code: %d";
    public static String zzbTag = "zzb";
    /**
     * Holds the same ", " text as listSeparator, but the two are separate fields, so reassigning
     * one leaves the other unchanged.
     */
    public static String commaSeparator = ", ";
    public static String formattedPriceKey = "formattedPrice";
    public static String textPrefix = " text=";
    public static String cropImageSourceExtra = "CROP_IMAGE_EXTRA_SOURCE";
    public static String profileKey = "profile";
    public static String recurrenceModeKey = "recurrenceMode";
    /**
     * Ends with an open parenthesis, so any text appended after it has to supply its own closing
     * bracket.
     */
    public static String removingSystemIdMessage = "Removing SystemIdInfo for workSpecId (";
    public static String creationTimestampKey = "creation_timestamp";
    public static String ellipsis = "...";
    public static String unsupportedZipFlagMessage = "unsupported zip: general purpose bit flag=";
    public static String viewIntentAction = "android.intent.action.VIEW";
    public static String characterSetKey = "CHARACTER_SET";
    public static String zziTag = "zzi";
    public static String backendNameKey = "backend_name";
    public static String listSeparator = ", ";
    public static String emptyProductTypeMessage = "Product type can't be empty.";
    public static String gaCampaignKey = "ga_campaign";
    public static String cascadeDeleteRule = "CASCADE";
    public static String umtsNetworkType = "UMTS";
    public static String enqueueEmptyMessage = "enqueue needs at least one WorkRequest.";
    public static String flagDefaultMessage = "Flag value not available, returning default: ";
    public static String prCountryCode = "PR";
    public static String emptyString = "";
}
