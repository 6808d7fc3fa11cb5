/*
 * Holds a flat set of string constants in a singleton that is set up on first access. Each field
 * is a `@JvmField var`, so Java code reads and writes it as a plain static field with no getter.
 * Because the fields are mutable and shared, a reassignment by any caller is seen by every later
 * reader.
 */
package app.config.strings

object AdStrings {
    /**
     * Ten space-separated numeric tokens stored as one string, so any reader must split and parse
     * it itself.
     */
    @JvmField var retryBackoffSchedule: String = "3 1 3 30 3 90 3 180 3 180"
    @JvmField var consentPublisherMisconfigState: String = "CONSENT_SIGNAL_PUBLISHER_MISCONFIGURATION"
    @JvmField var backButtonName: String = "backButton"
    @JvmField var notLimitedState: String = "NOT_LIMITED"
    @JvmField var multipleVideoPlaybackFlag: String = "gads:multiple_video_playback:enabled"
    @JvmField var androidPackageHeader: String = "X-Android-Package"
    @JvmField var adIdClientReconnectMessage: String = "AdvertisingIdClient cannot reconnect."
    @JvmField var stripByteCountsTag: String = "StripByteCounts"
    @JvmField var cmpSdkIdKey: String = "IABTCF_CmpSdkID"
    /**
     * The double space after the first sentence is part of the value, so exact-text comparisons
     * must keep it.
     */
    @JvmField var truncatedInputMessage: String = "While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length."
    @JvmField var rectName: String = "rect"
    @JvmField var highestState: String = "HIGHEST"
    @JvmField var tzCountryCode: String = "TZ"
    @JvmField var releaseDownloadLabel: String = "releaseDL"
    @JvmField var shadowCompatibilityMessage: String = "Compatibility shadow requested but can't be drawn for all operations in this shape."
    @JvmField var androidPlatform: String = "android"
    @JvmField var timestampKey: String = "timestamp"
    /**
     * The trailing ": " lets cause text be appended directly.
     */
    @JvmField var implementationExceptionPrefix: String = "Exception thrown from implementation: "
    @JvmField var permissionMapKey: String = "permissionMap"
    @JvmField var disconnectedState: String = "DISCONNECTED"
    @JvmField var transferFunctionName: String = "TransferFunction"
    /**
     * The leading ", " and trailing "=" let this sit between a previous value and the next one
     * when strings are concatenated.
     */
    @JvmField var maxUpdatesSeparator: String = ", maxUpdates="
    @JvmField var fieldRequiredSeparator: String = "; fieldRequired: "
    /**
     * The leading space lets a file name come directly before this text.
     */
    @JvmField var preferencesExtensionMessage: String = " does not match required extension for Preferences file: preferences_pb"
    @JvmField var negativeButtonTextResIdKey: String = "NEGATIVE_BUTTON_TEXT_RES_ID_KEY"
    @JvmField var eventPrefix: String = "_ev"
    /**
     * A number kept as text, so comparisons against it are string comparisons.
     */
    @JvmField var value17: String = "17"
    @JvmField var hungaryCode: String = "HUNGARY"
    @JvmField var videoExoPlayerWaitFlag: String = "gads:video_exo_player:wait_with_timeout"
    @JvmField var progressBarColorSeparator: String = ", progressBarColor="
    @JvmField var allFilter: String = "ALL"
    /**
     * One `?` placeholder, so exactly one argument must be bound, compared against `timestamp_ms`.
     * Each row holds a count and its `transport_name`.
     */
    @JvmField var transportCountQuery: String = "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name"
    @JvmField var cacheMissLabel: String = "cache-miss"
    @JvmField var personalizationAssignmentKey: String = "personalization_assignment"
    /**
     * `%s` requires exactly one format argument.
     */
    @JvmField var unsupportedTypeofMessage: String = "Unsupported value type %s in typeof"
    @JvmField var coroutineResumeError: String = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var getIntMethodName: String = "getInt"
    /**
     * Android's standard connectivity-change broadcast action.
     */
    @JvmField var connectivityChangeAction: String = "android.net.conn.CONNECTIVITY_CHANGE"
    @JvmField var uriKey: String = "uri"
    @JvmField var inefficientWriteStringNoTagName: String = "inefficientWriteStringNoTag"
    @JvmField var appUpdateType: String = "app_update"
    @JvmField var year2008: String = "2008"
    @JvmField var maCountryCode: String = "MA"
    @JvmField var activityName: String = "Activity"
}
