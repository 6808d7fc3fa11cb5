/*
 * Holds shared string values in one singleton object that other code reads by name. Each property
 * is a @JvmField var, so Java callers see it as a public static field with no getter or setter.
 * Because the fields are mutable, assigning one changes the value that every later reader sees for
 * the rest of the process.
 */
package app.strings

/**
 * The object is created on first access, so every field holds its initial text until some code
 * assigns it.
 */
object AppStringConstants {
    // General identifiers and keywords.
    @JvmField var notesKey = "notes"
    @JvmField var realtimeKey = "realtime"
    @JvmField var breakType = "BREAK"
    @JvmField var summaryType = "SUMMARY"
    @JvmField var textTypeKey = "TEXT"
    @JvmField var messagesKey = "messages"
    @JvmField var lensSpecificationName = "LensSpecification"
    /**
     * The text begins in lowercase and ends with a colon and space, so it reads as the middle of a
     * sentence with the error text placed directly after it.
     */
    @JvmField var errorUsedMessage = "will be used. The error is: "
    @JvmField var oneValue = "1"
    @JvmField var mnCode = "MN"
    @JvmField var serviceLookupKey = "zze"
    @JvmField var secondLookupKey = "zzg"
    /**
     * The leading semicolon and space let this be appended directly to other text without adding a
     * separator.
     */
    @JvmField var endSuffix = "; END"
    /**
     * This status code is stored as text, so compare it against strings, not against a numeric
     * code.
     */
    @JvmField var uriTooLongStatus = "414"
    @JvmField var viewportWidthKey = "viewportWidth"

    // Ads / Measurement.
    @JvmField var adsLabel = "Ads"
    @JvmField var measurementApiTag = "measurement:api"
    @JvmField var measurementLocalDatabaseName = "google_app_measurement_local.db"
    @JvmField var measurementManagerInterface = "com.google.android.gms.ads.measurement.IMeasurementManager"
    @JvmField var scanProcessingServiceName = "ScanProcessingService"
    @JvmField var expiredEventParamsKey = "expired_event_params"
    /**
     * This is a SQL selection with one placeholder, so it needs exactly one bind argument.
     */
    @JvmField var appIdWhereClause = "app_id=?"
    @JvmField var scheduleRequestedAtColumn = "schedule_requested_at"
    @JvmField var inputMethodKey = "input_method"
    @JvmField var metadataExtraKey = "extra.Metadata"

    // Ads flag keys.
    @JvmField var csiHsdpPingsEnabledFlag = "gads:should_send_csi_pings_for_hsdp:enabled"
    @JvmField var appSetIdSignalLatencyFixFlag = "gads:signal:app_set_id_info_signal_latency_fix:enabled"
    @JvmField var updateTouchNativeImageWebviewFlag = "gads:update_touch_native_image_webview"

    // Other values.
    @JvmField var fireAndroidAppName = "fire-android"
    @JvmField var sendIntentAction = "android.intent.action.SEND"
    @JvmField var fixed32Type = "FIXED32"
    @JvmField var fineLocationPermission = "android.permission.ACCESS_FINE_LOCATION"
    @JvmField var gpsProcessingMethodKey = "GPSProcessingMethod"

    // Other strings.
    @JvmField var dequeueOrderMessage = "Dequeue-d command is not the first."
    @JvmField var headerListSizeLabel = "readHeaderList size="
    @JvmField var keyName = "key"
    @JvmField var utf8CharsetName = "UTF-8"
    @JvmField var eightyFourPercent = "84%"
    @JvmField var greeceRegion = "GREECE"
    @JvmField var closeBracket = "]"
    @JvmField var springFinalPositionError = "Error: Final position of the spring must be set before the animation starts"
    @JvmField var segmentTooLongMessage = "Segment too long"
    @JvmField var colonSeparator = ": "

    // Miscellaneous strings and constants.
    @JvmField var coroutineResumeOrderMessage = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var chipMultilineUnsupportedMessage = "Chip does not support multi-line text"
    /**
     * Splitting on commas yields three names: _f, _v and _cmp.
     */
    @JvmField var internalFieldNames = "_f,_v,_cmp"
    @JvmField var apiSuccessNullMessage = "ApiSuccess should not be null"
    @JvmField var duplicateIndexMessage = "Two tasks share the same index. index"
    @JvmField var multipleAppConfigMessage = "Got multiple records for app config, expected one. appId"
    @JvmField var sessionStitchingTokenHash = "session_stitching_token_hash"
    /**
     * Both the leading and trailing spaces matter, because this text is joined between two other
     * values.
     */
    @JvmField var notLaidOutMessage = " has not been laid out. Completing operation "
    @JvmField var circularDependencyHint = ". This is likely due to a circular dependency."
}
