package ads.client;

/**
 * The request parcel of an ad request.
 */
public class AdRequestInfoParcel {
}
