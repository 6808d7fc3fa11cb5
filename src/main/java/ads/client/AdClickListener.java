package ads.client;

import android.os.IInterface;

/**
 * Binder interface that is told of ad clicks.
 */
public interface AdClickListener extends IInterface {
}
