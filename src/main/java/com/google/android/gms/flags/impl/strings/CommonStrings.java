package com.google.android.gms.flags.impl.strings;

/**
 * A collection of commonly used string constants.
 */
public class CommonStrings {
    // Calendar event start section
    public static String calendarEventStart = "BEGIN:VEVENT\n";
    
    // Test keys rejection message
    public static String testKeysRejectedMessage = "Test-keys aren't accepted on this build.";
    
    // Empty string
    public static String emptyValue1 = "";
    
    // Main thread assertion message
    public static String mainThreadErrorMessage = "Must not be called on the main application thread";
    
    // Additional empty string
    public static String emptyValue2 = "";
    
    // Filter matched debug message
    public static String filterMatchedMessage = "  Filter matched!  match=0x";
    
    // Default process label
    public static String defaultProcessLabel = "Is default app process = ";
    
    // Google Ads configuration key
    public static String innerDataSourceCacheKey = "gads:cache:read_inner_data_source_if_gcache_miss";
    
    // Link GCLID suffix
    public static String lgclidSuffix = "_lgclid";
    
    // INativeCustomTemplateAd interface class name
    public static String nativeCustomTemplateAdClass = "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd";
    
    // Consent signal key
    public static String consentSignalKey = "consent_signal";
    
    public static String errorCode3003 = "3003";
    
    // Metadata fingerprint key
    public static String metadataFingerprintKey = "metadata_fingerprint";
    
    // Calendar constraints key
    public static String calendarConstraintsKey = "CALENDAR_CONSTRAINTS_KEY";
    
    // Stop work action
    public static String stopWorkAction = "ACTION_STOP_WORK";
    
    // Drawable requirement error message
    public static String itemTagDrawableError = ": <item> tag requires a 'drawable' attribute or child tag defining a drawable";
    
    // Permissions extra key for activity result contracts
    public static String permissionsExtraKey = "androidx.activity.result.contract.extra.PERMISSIONS";
    
    // Remote exception prefix
    public static String remoteExceptionPrefix = "GMS remote exception ";
    
    // Underscore
    public static String underscore = "_";
    
    // App ID pattern regex
    public static String appInstanceIdPattern = "^[^:]+:([0-9]+):(android|ios|web):([0-9a-f]+)";
    
    // GBRAID stop LGCLID flag name
    public static String gbraidStopLgclidFlag = "measurement.gbraid_campaign.stop_lgclid";
    
    // Hyphen
    public static String hyphen = "-";
    
    // OFF label
    public static String offLabel = "OFF";
    
    // Mediation error
    public static String mediationError = "Mediation Error";
    
    // Generic label
    public static String genericLabel = "generic";
    
    // RecyclerView name
    public static String recyclerViewName = "RecyclerView";
    
    // IEventHandlerProxy interface class
    public static String eventHandlerProxyClass = "com.google.android.gms.measurement.api.internal.IEventHandlerProxy";
    
    // Name key
    public static String nameKey = "name";
    
    // TimeUnit null message
    public static String timeUnitNullMessage = "TimeUnit must not be null";
    
    // Invalid event argument message
    public static String invalidEventArgMessage = "invalid parameter type. second arg must be an event";
    
    // IVideoController interface class
    public static String videoControllerClass = "com.google.android.gms.ads.internal.client.IVideoController";
    
    // AdOverlayCreator implementation class
    public static String adOverlayCreatorClass = "com.google.android.gms.ads.AdOverlayCreatorImpl";
    
    // Description key
    public static String descriptionKey = "description";
    
    // Key name
    public static String keyName = "key";
    
    // GridLayoutManager name
    public static String gridLayoutManagerName = "GridLayoutManager";
    
    // Source subfield prefix
    public static String sourceSubfieldPrefix = "Source subfield ";
    
    // Negative size message
    public static String negativeSizeMessage = "Custom size must be non-negative";
    
    // onReceive prefix
    public static String onReceivePrefix = "onReceive: ";
    
    // Check required label
    public static String checkRequiredLabel = "CHECK_REQUIRED";
    
    // Campaign parameter names
    public static String campaignParamNames = "gclid,gbraid,gad_campaignid";
    
    // Android support answer URL
    public static String supportAnswerUrl = "https://support.google.com/android/answer/9075928";
    
    // Value key
    public static String valueKey = "value";
    
    // mCertificatesArray message
    public static String certificatesArrayMessage = "}mCertificatesArray: 0";
}
