package com.google.android.gms.internal.clearcut.messages;

/**
 * A collection of commonly used string constants.
 */
public class ClearcutStrings {
    // Empty strings
    public static String emptyValue1 = "";
    public static String emptyValue2 = "";
    
    // Main looper error message
    public static String mainLooperUnavailableMessage = "The main looper is not available";
    
    // Rewarded interstitial type
    public static String rewardedInterstitialType = "REWARDED_INTERSTITIAL";
    
    // Additional empty strings
    public static String emptyValue3 = "";
    public static String emptyValue4 = "";
    
    // No fragment message
    public static String noFragmentMessage = "No instantiated fragment for (";
    
    // Rewarded loading dialog name
    public static String rewardedLoadingDialogName = "RewardedLoadingDialog";
    
    // Path key
    public static String pathKey = "path";
    
    // ANR threshold key
    public static String anrThresholdKey = "gads:system_health:anr_threshold_millis";
    
    // Ad body type
    public static String adBodyType = "AD_BODY";
    
    // Ungzip error message
    public static String ungzipFailedMessage = "Failed to ungzip content";
    
    // Additional empty string
    public static String emptyValue5 = "";
    
    // In-app review error format
    public static String inAppReviewErrorFormat = "error requesting in-app review for %s";
    
    // Request info error message
    public static String requestInfoFailedMessage = "Fetching request info: failed for key: ";
    
    // Item list key
    public static String itemListKey = "item_list";
    
    // OrBuilderList name
    public static String orBuilderListName = "OrBuilderList";
    
    // Brace at suffix
    public static String braceAtSuffix = "}@";
    
    // Debug mode message
    public static String debugModeMessage = "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ";
    
    // GmsClient name
    public static String gmsClientName = "GmsClient";
    
    // Newline
    public static String newline = "\n";
    
    // FORMAT_UNKNOWN name
    public static String formatUnknownName = "FORMAT_UNKNOWN";
    
    // Certificate check error message
    public static String certificateCheckErrorMessage = "error checking package certificate";
    
    // Additional empty string
    public static String emptyValue6 = "";
    
    // Semicolon
    public static String semicolon = ";";
    
    // Additional empty strings
    public static String emptyValue7 = "";
    public static String emptyValue8 = "";
    
    // Manual scan enabled key
    public static String manualScanEnabledKey = "manual_scan_enabled";
    
    // Additional empty string
    public static String emptyValue9 = "";
    
    // Granted label
    public static String grantedLabel = "granted";
    
    // ON_CREATE event
    public static String onCreateEvent = "ON_CREATE";
    
    // ISO-8859-11 charset
    public static String iso885911Charset = "ISO8859_11";
    
    // Additional empty string
    public static String emptyValue10 = "";
    
    // Lifecycle owner message
    public static String lifecycleOwnerMessage = ". LifecycleOwners must call register before they are STARTED.";
    
    // Saved state clear message
    public static String savedStateClearMessage = "Clearing non-config state for saved state of Fragment ";
    
    // Empty braces string
    public static String emptyBraces = "{}";
    
    // Comma separator
    public static String commaSeparator = ", ";
    
    // Map entry container message
    public static String mapEntryContainerMessage = "This container does not support retaining Map.Entry objects";
    
    // FAILURE label
    public static String failureLabel = "FAILURE";
    
    // PEAP name
    public static String peapName = "PEAP";
    
    // App ID where clause
    public static String appIdWhereClause = "app_id = ?";
    
    // Device name key
    public static String deviceNameKey = "device-name";
    
    // ContentProviderClient error message
    public static String contentProviderClientMessage = "Failed to acquire ContentProviderClient";
    
    // Additional empty string
    public static String emptyValue11 = "";
}
