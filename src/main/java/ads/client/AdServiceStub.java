/*
 * Answers every ad-service transaction with an empty result. The interface methods do nothing or
 * return null. onTransact reads each code's arguments from the Parcel, drops them and writes a
 * no-exception reply. Code 2 also writes a null binder, and codes outside 1 to 9 return false.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import adsupport.AdService;
import adsupport.BaseBinder;
import adsupport.ParcelUtils;
import adsupport.ServiceRequest;
import constants.service.ServiceStrings;
import remote.RemoteObject;
import remote.RemoteObjectWrapper;

// Reads each incoming call and answers it without doing any work.
public final class AdServiceStub extends BaseBinder implements AdService {
    /**
     * Set to 0 in the static block, so it is not a compile-time constant.
     */
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    public AdServiceStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final void setListener(RemoteObject delegate) {
    }

    @Override
    public final void registerCallback(RemoteObjectWrapper wrapper) {
    }

    /**
     * Synchronized on this, so a code-9 transaction waits while removeCallback runs on another
     * thread.
     */
    @Override
    public final synchronized void removeCallback(RemoteObjectWrapper wrapper) {
    }

    @Override
    public final void registerNamed(String name, RemoteObjectWrapper wrapper) {
    }

    @Override
    public final RemoteObject getDelegate(String name) {
        return null;
    }

    @Override
    public final void submitRequest(ServiceRequest request) {
    }

    @Override
    public final void setPlaybackState(RemoteObjectWrapper wrapper, int state) {
    }

    @Override
    public final void unregisterCallback(RemoteObjectWrapper wrapper) {
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1:
                // Arguments are read in the order the caller wrote them, here a string then a
                // binder; reading them out of order would misparse the rest.
                data.readString();
                RemoteObjectWrapper.fromBinder(data.readStrongBinder());
                ParcelUtils.finishRead(data);
                reply.writeNoException();
                return true;
            case 2:
                data.readString();
                ParcelUtils.finishRead(data);
                reply.writeNoException();
                // The null binder follows the no-exception header, which must come first in the
                // reply.
                reply.writeStrongBinder(null);
                return true;
            case 3:
                RemoteObjectWrapper.fromBinder(data.readStrongBinder());
                ParcelUtils.finishRead(data);
                reply.writeNoException();
                return true;
            case 4:
                // Code 4 carries no arguments, so nothing is read and finishRead is skipped.
                reply.writeNoException();
                return true;
            case 5:
                RemoteObjectWrapper.fromBinder(data.readStrongBinder());
                // The int after the binder is read only to consume it.
                data.readInt();
                ParcelUtils.finishRead(data);
                reply.writeNoException();
                return true;
            case 6:
                RemoteObjectWrapper.fromBinder(data.readStrongBinder());
                ParcelUtils.finishRead(data);
                reply.writeNoException();
                return true;
            case 7:
                RemoteObjectWrapper.fromBinder(data.readStrongBinder());
                ParcelUtils.finishRead(data);
                reply.writeNoException();
                return true;
            case 8: {
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    // The lookup result is dropped; the null check only keeps the call from
                    // running on a null binder.
                    binder.queryLocalInterface(ServiceStrings.INTERFACE_NAME);
                }
                ParcelUtils.finishRead(data);
                reply.writeNoException();
                return true;
            }
            case 9:
                RemoteObjectWrapper.fromBinder(data.readStrongBinder());
                ParcelUtils.finishRead(data);
                // takes the same lock as removeCallback
                synchronized (this) {
                }
                reply.writeNoException();
                return true;
            default:
                // Unknown codes are reported as unhandled by returning false.
                return false;
        }
    }
}
