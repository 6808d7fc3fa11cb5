/*
 * Another pool of public static, non-final String fields with no behavior, read directly by other
 * classes. Values are fixed only at class initialization. Because nothing here is final, any code
 * may replace a value, and readers then see whatever was last assigned.
 */
package com.github.appintro.internal.constants;

public class bonkhSBL {
    public static String AVEKpkCOgbJ = "MakerNote";
    public static String AgtsIsNBl = "ATTENDEE";
    public static String FBasJt = "gads:csi:enable_csi_latency_reporting_v3";
    public static String FWE = "Failed to access the viewpager interpolator";
    /**
     * Scheme prefix including both slashes, so a host name appended directly forms an absolute
     * address.
     */
    public static String GSnqKOCNwd = "https://";
    public static String GlbS = "objectFieldOffset";
    public static String HnoMEBnP = "transitionPlanDetails";
    public static String IkHsYRtC = "dev-keys";
    public static String LAYiYuIKDdjvC = "context";
    /**
     * A zone ID that both java.util.TimeZone.getTimeZone and java.time.ZoneId.of accept.
     */
    public static String LGeiZpwhUyA = "UTC";
    public static String LPgc = "item";
    public static String MUHHmM = "gads:idless:cookie_modification";
    public static String NzXMmVEWElqnmcl = "Completer object has been garbage collected, future will fail soon";
    public static String ODYWqsELia = "zzi";
    public static String PZxTlJDFLs = "";
    public static String QRTvlsvafXHvvKu = "timed_out_event_params";
    public static String QeejjpFdoKcymsP = "DOUBLE";
    public static String QjsFQUsCUmoXgIl = "gads:ais:enabled";
    public static String QkRIjVznWiQ = "left";
    public static String RpSCEypkdggoWD = "enhanced_user_id";
    /**
     * The leading space belongs to the value, so it can follow other text directly.
     */
    public static String SiEwGAC = " update";
    public static String SuNaDXaZd = "inputFuture=[";
    public static String Swaq = "NonDisposableHandle";
    public static String TTWbJB = "adapter.loadRtbInterscrollerAd";
    public static String VSNWdiSOxzBGzm = "t";
    public static String WMaCKAmYNBQ = "Unable to get message info for ";
    public static String WYtXCclFbMA = "User property expired";
    public static String XrrfOH = "Releasing wakelock ";
    /**
     * Same literal as WRffFdcYw.wuNYnlSz, so both fields start as one interned String.
     */
    public static String Ynm = "system_id";
    public static String YybtCJmvYsY = "/namespaces/";
    public static String aKTXUcudcwsOTfk = "gads:scar:google_view_paths";
    public static String btIQhXESjFPsVDE = "viewModel";
    public static String eJUtxJEeHoIhCYN = "outXyz must have a length of 3.";
    public static String eeDmdKDtJ = "";
    public static String frZcY = "SOUND:";
    public static String gdOlv = "Invalidation tracker is initialized twice :/.";
    /**
     * Same literal as JjZpmy.VUJqMh, and interning makes both fields share one String object until
     * either is reassigned.
     */
    public static String hpXD = "name";
    /**
     * Padded with a space on each side, so it can be placed between two values without added
     * spacing.
     */
    public static String lKBBMVt = " with executor ";
    public static String pqg = "[";
    public static String qHbAwjhzIMy = "pager";
    public static String sjPPUHspocQaD = "event";
    public static String tCZuyxQuQLzfoE = "gads:mobius_signal_timeout_duration_in_ms";
    public static String udzMACaGUCWDeY = "androidx.lifecycle.internal.SavedStateHandlesProvider";
    public static String uoHDjZFSYKijT = "personalization_id";
    public static String vBp = "event_payloads";
    public static String wrLiPDKCFa = "Error retrieving package info. appId, appName";
    public static String ziXMwgsYAITdfSH = ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker.";
}
