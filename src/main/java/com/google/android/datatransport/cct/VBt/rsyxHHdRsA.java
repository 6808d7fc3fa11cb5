/*
 * Groups unrelated text values as public static String fields: message fragments, key names,
 * markup pieces, a file extension and class names. There are no methods, so other code reads or
 * reassigns the fields directly. Because they are not final, the compiler does not inline them
 * into callers.
 */
package com.google.android.datatransport.cct.VBt;

public class rsyxHHdRsA {
    /**
     * Only an opening HTML heading tag; any closing tag has to be appended separately.
     */
    public static String CDCIsKcXymQp = "<h1>";
    public static String DUbGz = "query";
    public static String ECjTPnGYeIB = "session_user_engagement";
    public static String EiEAgrhEhhIrk = "dep";
    public static String FwnZKIxpVLze = "key";
    public static String GqgVHkYV = "listener";
    public static String HyvltNWf = "(legacy) Failed to get user properties; not connected to service";
    public static String Idy = "bad zip: zip64 extra repeated";
    public static String IwYzBYBn = " has not been initialized";
    public static String JNoQzgwvZRNz = "gads:adoverlay:b68684796:sdk_int:lower_bound";
    public static String KDMbsmMPRtIHvT = "6.20.0.0";
    public static String MBI = "Bad error location";
    public static String MFYxhirdiww = "zzd";
    public static String MOzCSgmavbVMHhp = "creation_timestamp";
    public static String MhGLDbmGSh = "appInstanceIdToken";
    public static String NRUXpG = "RESUMING_BY_EB";
    public static String OicTHdRD = "Database error";
    public static String PKOhXb = "mock, ";
    /**
     * Ends with a colon and space, so appended text follows the message with no further separator.
     */
    public static String PYOS = "Skip the tag entry since the number of components is invalid: ";
    public static String PfSEkvBOW = "";
    public static String PwbFVFmueLyOQZ = "</div>";
    public static String RHCqKHSwKJ = "refund";
    /**
     * One more FragmentManager literal, which interning shares with the three equal fields of
     * JjZpmy.
     */
    public static String SHnCYUBYQfPYOD = "FragmentManager";
    public static String TQGG = "Parcel data not fully consumed, unread size: ";
    public static String UNYVakL = "IL";
    public static String XXjCdHEGqPP = "peekLong";
    public static String Xonlohl = "com.android.billingclient.util.concurrent.AbstractResolvableFuture";
    /**
     * Same literal as JjZpmy.uKGhImBSCQXSxm, so both fields start as one interned String.
     */
    public static String ZLlpTbSQvRRsp = "BillingLogger";
    public static String ZhwsxAkqeVlyyP = "android.graphics.FontFamily";
    public static String cbLDmPuSrCZBLp = "notify_manager";
    public static String eUkHMiet = "PackageManager failed to find running app: app_id";
    public static String eeAXA = "CONFLATED capacity cannot be used with non-default onBufferOverflow";
    public static String fSvhpzriyFEdc = "first_open_time_millis";
    public static String gEB = "business_software";
    public static String gEnKCpvGtrTmdi = "duplicate element: ";
    public static String gWLF = "SESSION_ID";
    /**
     * A hyphen with one space on each side, for joining two pieces of text.
     */
    public static String hfr = " - ";
    public static String jGbkL = "SUCCESS";
    public static String jIleATVxlwp = ", android:windowIsFloating: ";
    public static String jSxSgeYs = " : Binder has died.";
    /**
     * Includes the leading dot, so it can be appended to a base file name or checked with
     * String.endsWith.
     */
    public static String kSCVjArbZ = ".webp";
    public static String kphO = "Inactivity, disconnecting from the service";
    public static String kvHayRi = "gads:read_ignore_click_action_param_open_gmsg:enabled";
    public static String kyzwoy = "VAR";
    public static String oENigNDopA = "No number filter for long param. event, param";
    public static String pGSqsZPRq = "CASCADE";
    public static String qez = "content_banner_ad_size";
    public static String qwcIYtSnWanpM = "Unable to load maps module, IBinder for com.google.android.gms.maps.internal.CreatorImpl is null";
    public static String rYzcH = "measurement.upload.realtime_upload_interval";
    public static String sBgB = "app_version";
    public static String uDU = "Constraint";
    /**
     * A fully qualified binary class name in the form that Class.forName accepts.
     */
    public static String uaDGGWDsDHc = "java.lang.Integer";
    /**
     * Ends with the hex prefix 0x, so an ID appended to it reads correctly only when rendered in
     * hexadecimal, for example with Integer.toHexString.
     */
    public static String uaXnnVxR = "Font resource ID #0x";
    public static String ucaJvJSAIfcm = "";
    public static String umm = "backoff_policy";
    public static String xRIFdHlBK = "ImageWidth";
    public static String yLCmsQtGqvzLrD = "";
    public static String yPfCFYxR = "android.hardware.type.watch";
}
