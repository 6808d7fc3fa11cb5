/*
 * Supplies shared text values as public static String fields with no methods or logic. None is
 * final, so each field gets its value when the class is initialized and keeps it until some code
 * assigns another.
 */
package com.google.android.gms.common.data.GGf;

public class WRffFdcYw {
    public static String AsU = "PhenotypeFlag";
    public static String DzqLPRMB = "Internal Error";
    public static String EtqGVzMSfiRTqPC = "eids";
    public static String HtejsvjwJDt = "measurement.upload.google_signal_max_queue_time";
    /**
     * Starts with a colon and space, so it reads as a continuation after text placed before it,
     * such as a class name.
     */
    public static String JRDVauA = ": make sure class name exists, is public, and has an empty constructor that is public";
    public static String LBCaP = "IayckHiZRO1EFl1aGoK";
    public static String LyxmGYmZXql = "setVisibilityListener: Setting a new ActionProvider.VisibilityListener when one is already set. Are you reusing this ";
    public static String MbhgTjw = "schedule_requested_at";
    /**
     * A lone single quote, so quoting a value means placing it on both sides.
     */
    public static String MpDzuPMM = "'";
    public static String NZMqaqCp = "gads:video_exo_player:read_timeout";
    public static String UIqL = "CTRL_PS";
    public static String UOmVXKYls = "city";
    public static String YGxCcxkoyZk = "UnsafeAtomicHelper is broken!";
    public static String YivCJu = "Missing ";
    public static String bnTblrqLpVauJd = "EAN_8";
    public static String bsOyRb = "logMissingMethod";
    public static String fUGUr = "admob_app_id";
    public static String fuLSZJPyHPWGvVi = "zze";
    public static String hNElKLqqyVd = " requires Google Play services, but they are missing.";
    public static String hUNF = "event";
    public static String iETuuyx = "MButtonGroup";
    public static String jocngpoQiDjAmir = "Both dimensions must be greater than 0";
    public static String lHympsZzljpvL = "{";
    public static String ljFCiflPXlZ = "ForceStopRunnable$Rcvr";
    public static String lzH = "[sgtm] Upload queue has no batches for appId";
    public static String mEfXUSmpse = "BOOL";
    public static String mmLeAYkQCC = "gads:csi_for_stale_cached_signals:enabled";
    public static String qEeHpq = "elevation";
    /**
     * The digit zero as text; Integer.parseInt turns it into 0.
     */
    public static String qXvRjTOYMeO = "0";
    public static String qtzqBSHfTVTcr = "gmp_app_id";
    public static String qwtUis = "queue";
    public static String sqh = "zzg";
    public static String vLTBKmgcfwRc = ")";
    /**
     * Three names separated by commas with no spaces, so splitting on a comma yields them exactly,
     * without trimming.
     */
    public static String vnDcyPWfAs = "app_id,bundle_end_timestamp,data";
    public static String vnUoUzHrx = "GoogleConsent";
    /**
     * Same literal as bonkhSBL.Ynm, so the two fields share one interned String until one is
     * reassigned.
     */
    public static String wuNYnlSz = "system_id";
    public static String yCielrdZLjAN = "_firebase_settings";
    public static String yNtuvXxLTop = "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_DESCRIPTION";
    public static String ykM = "Callbacks must not add ACTION_ACCESSIBILITY_FOCUS in populateNodeForVirtualViewId()";
    public static String ypIUSo = " to REMOVING.";
    public static String ytBxPDfUvC = "encoding_detector";
    public static String zrUoEbtVxWtnVM = "_pi";
}
