/*
 * Binder callback interface that receives an ad request parcel through onRequest.
 */
package ads.client;

import android.os.IInterface;

public interface AdRequestListener extends IInterface {
    void onRequest(AdRequestInfoParcel request);
}
