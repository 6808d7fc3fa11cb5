package com.google.android.material.behavior.strings;

/**
 * A collection of commonly used string constants.
 */
public class MaterialStrings {
    // Native video load timeout key
    public static String nativeVideoLoadTimeoutKey = "gads:native_video_load_timeout";
    
    // Empty string
    public static String emptyValue1 = "";
    
    // FragmentManager destroyed message
    public static String fragmentManagerDestroyedMessage = "FragmentManager has been destroyed";
    
    // Auto metadata suffix
    public static String autoMetadataSuffix = " autoMetadata";
    
    // Accept header
    public static String acceptHeader = "Accept";
    
    // App ID pattern regex
    public static String appIdPattern = "^1:\\d+:android:[a-f0-9]+$";
    
    // SINT32_LIST type
    public static String sint32ListType = "SINT32_LIST";
    
    // Campaign info section
    public static String campaignInfoHeader = "ad_campaign_info {\n";
    
    // Descendant suffix
    public static String descendantSuffix = " (or a descendant).";
    
    // Additional empty string
    public static String emptyValue2 = "";
    
    // Kotlin long name
    public static String kotlinLongName = "kotlin.Long";
    
    // Dev cert hash key
    public static String devCertHashKey = "dev_cert_hash";
    
    // Shutting down suffix
    public static String shuttingDownSuffix = " is shutting down.";
    
    // Main UI thread message
    public static String mainUiThreadMessage = "#008 Must be called on the main UI thread.";
    
    // BillingLogger name
    public static String billingLoggerName = "BillingLogger";
    
    // Consent source key
    public static String consentSourceKey = "consent_source";
    
    // Denied label
    public static String deniedLabel = "denied";
    
    // OnEventListener registered message
    public static String onEventListenerRegisteredMessage = "OnEventListener already registered";
    
    // String numbers
    public static String oneValue = "1";
    
    // At index message
    public static String atIndexMessage = " at index ";
    
    // Additional empty string
    public static String emptyValue3 = "";
    
    // First image size message
    public static String firstImageSizeMessage = "First image does not contain valid size information";
    
    // Additional empty string
    public static String emptyValue4 = "";
    
    // In-house ads scan formula key
    public static String inHouseAdsScanFormulaKey = "in_house_ads_scan_count_formula";
    
    // Test string flag
    public static String testStringFlag = "measurement.test.string_flag";
    
    // Length key
    public static String lengthKey = "length";
    
    // Audio manager error message
    public static String audioManagerError = "Couldn't get audio manager";
    
    // AbstractFuture class
    public static String abstractFutureClass = "com.google.common.util.concurrent.AbstractFuture";
    
    // Network connection info prefix
    public static String networkConnectionInfoPrefix = ", networkConnectionInfo=";
    
    // Out of date consent message
    public static String outOfDateConsentMessage = "Dropped out-of-date consent setting, proposed settings";
    
    // GA extra params key
    public static String gaExtraParamsKey = "ga_extra_params_ct";
    
    // getInstance method name
    public static String getInstanceName = "getInstance";
    
    // Non-printable explanation key
    public static String nonPrintableExplanationKey = "non_printable_characters_explanation_shown";
    
    // Additional empty strings
    public static String emptyValue5 = "";
    public static String emptyValue6 = "";
    
    // Action key
    public static String actionKey = "action";
    
    // UTF-16 charset
    public static String utf16Charset = "UTF-16";
    
    // Unpaired surrogate message
    public static String unpairedSurrogateMessage = "Unpaired surrogate at index ";
    
    // Array key
    public static String arrayKey = "array";
    
    // Interstitial param handler key
    public static String interstitialParamHandlerKey = "gads:interstitial_ad_parameter_handler:enabled";
    
    // Additional empty strings
    public static String emptyValue7 = "";
    public static String emptyValue8 = "";
    
    // Resources already called message
    public static String resourcesAlreadyCalledMessage = "getResources() or getAssets() has already been called";
    
    // Fragment prefix
    public static String fragmentPrefix = "Fragment ";
    
    // Trigger URI delay message
    public static String triggerUriDelayMessage = "Waiting to fetch trigger URIs until some time after boot. Delay in millis";
    
    // License IDs key
    public static String licenseIdsKey = "license_ids";
    
    // Pub image scale type key
    public static String pubImageScaleTypeKey = "gads:nativeads:pub_image_scale_type:enabled";
    
    // Billing override error message
    public static String billingOverrideErrorMessage = "An error occurred while retrieving billing override.";
    
    // Additional empty string
    public static String emptyValue9 = "";
    
    public static String unauthorizedCode = "401";
    
    // Checked icon visible key
    public static String checkedIconVisibleKey = "checkedIconVisible";
    
    // Additional empty string
    public static String emptyValue10 = "";
    
    // Session event reset message
    public static String sessionEventResetMessage = "Error resetting session-scoped event counts. appId";
    
    // Not component registrar suffix
    public static String notComponentRegistrarSuffix = " is not an instance of com.google.firebase.components.ComponentRegistrar";
    
    // If-None-Match header
    public static String ifNoneMatchHeader = "If-None-Match";
    
    // App open precache pool size key
    public static String appOpenPrecachePoolSizeKey = "gads:app_open_precache_pool:size";
    
    // Job cancel failed message
    public static String jobCancelFailedMessage = "Exception while trying to cancel job (%d)";
    
    // BOOL type
    public static String boolType = "BOOL";
    
    // Vertical label
    public static String verticalLabel = "Vertical";
    
    // Batches available action
    public static String batchesAvailableAction = "com.google.android.gms.measurement.BATCHES_AVAILABLE";
    
    // Audience membership header
    public static String audienceMembershipHeader = "audience_membership {\n";
    
    // Memory prefix
    public static String memoryPrefix = "MEMORY:";
    
    // DRX debug linking URL key
    public static String drxDebugLinkingUrlKey = "gads:drx_debug:debug_device_linking_url";
    
    // Additional empty string
    public static String emptyValue11 = "";
    
    // Name required message
    public static String nameRequiredMessage = "Name is required and can't be empty. Type";
}
