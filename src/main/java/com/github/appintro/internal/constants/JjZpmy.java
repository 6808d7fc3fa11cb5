/*
 * Holds a pool of text values as public static String fields with no methods, which other code
 * reads by class and field name. The fields are not final, so they are not compile-time constants:
 * readers fetch the current value at run time, and any code can reassign a field, which changes
 * what every later reader sees. Values are set when the class is initialized, on its first active
 * use.
 */
package com.github.appintro.internal.constants;

public class JjZpmy {
    /**
     * The trailing period is part of the value, so text appended to it follows with no space.
     */
    public static String AxOiBX = "No enum constant com.google.zxing.oned.Code128Writer.MinimalEncoder.Latch.";
    public static String BHOUYXHKKowZ = "androidx.work.workdb";
    public static String BemOeoIQC = "zze";
    public static String Bns = "stored_infos_map";
    public static String CInLToOk = "android.view.";
    public static String CTZYEsrUz = "location";
    public static String FRcJSHVg = "IABTCF_gdprApplies";
    public static String FZYArqxNX = "auto";
    public static String FZr = "_lair";
    public static String FjmJltnQIdwAK = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file";
    public static String FyDy = "ENUM";
    /**
     * Equal to szWaaZhHj and wJo, and string literals are interned, so all three fields start out
     * referring to the same String object; == between them holds only until one of them is
     * reassigned.
     */
    public static String HAyfjTtfWV = "FragmentManager";
    public static String KzYWYoZBDtZXG = "latestTemplateVersionNumber";
    public static String LFmQkqAaXLzuPvS = "No enum constant com.google.zxing.pdf417.encoder.Compaction.";
    /**
     * The leading comma-space and the trailing equals sign are part of the value, so text joined
     * on either side needs no extra separator.
     */
    public static String MMKl = ", usedDates=";
    public static String NlFE = "BOARD_GAMES";
    public static String PGAOwykdGkbUPef = "subsequentCommitmentPaymentsCount";
    public static String SEwxoPaN = "";
    public static String STTwL = "gads:scar:google_view_domain_suffixes";
    public static String TOB = "Failed to unzip queued bundle. appId";
    public static String UNHVuSJANXC = "com.google.android.gms.ads.internal.mediation.client.IAdapterCreator";
    public static String VUJqMh = "name";
    public static String VYuzHTKimnqfW = "com.google.android.gms.ads";
    public static String Wsi = "net.galtarel";
    public static String XWvLZlRWuh = "has";
    public static String YNtaNsFnRp = "scan_area_size_landscape";
    public static String ZAZXKBJF = "_preferences";
    public static String bjKCP = "activity";
    public static String dxZUjMkPJ = "Image link";
    public static String eWEDy = "_aq";
    public static String fdfzPnTsB = "REL";
    public static String gRoGN = "defaultCreationExtras";
    public static String gkZoEAdpVpsa = "<this>";
    public static String hJiqJ = "measurement.upload.max_item_scoped_custom_parameters";
    /**
     * Same literal as BemOeoIQC, so both fields initially share one interned String.
     */
    public static String hZDCkZ = "zze";
    public static String iVA = "mSavedViewRegistryState=";
    public static String ivyW = "Cannot execute task: the task has already been executed (a task can be executed only once)";
    public static String kIxbDUiSAWz = "FAILURE_LOGGING_PAYLOAD";
    public static String lHRLMdoBZJujL = "BOOL_LIST_PACKED";
    public static String mOtxybfCOHzj = "gads:chrome_custom_tabs:disabled";
    public static String otbAjTtFaOjtjxc = "#008 Must be called on the main UI thread.";
    public static String sLBwrDtC = "inflater";
    public static String szWaaZhHj = "FragmentManager";
    /**
     * Running this statement on a table that already has this column fails, so each database can
     * execute it only once.
     */
    public static String tVCB = "ALTER TABLE apps ADD COLUMN unmatched_uwa INTEGER;";
    public static String tvonUMDFlhU = "effectiveDirectAddress";
    public static String uDlMzuGiN = "points";
    public static String uKGhImBSCQXSxm = "BillingLogger";
    public static String wJo = "FragmentManager";
    public static String wgzohCFyF = "copyOf(this, newSize)";
}
