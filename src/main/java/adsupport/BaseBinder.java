/*
 * Base for binder stubs that are their own interface: the constructor registers the stub under its
 * descriptor, and the sealed four-argument onTransact checks the caller's token on call codes
 * before passing them to the subclass's three-argument onTransact.
 */
package adsupport;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the app's binder stubs: a stub is the local object of the interface it names.
 */
public abstract class BaseBinder extends Binder implements IInterface {

    protected BaseBinder(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Handles a call of the interface, once the caller's interface token has been checked.
     */
    public abstract boolean onTransact(int code, Parcel data, Parcel reply);

    @Override
    protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the call range (ping, dump, interface queries) are Binder's own.
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // A token other than the attached descriptor makes enforceInterface throw
        // SecurityException, so the subclass never sees such a call.
        data.enforceInterface(getInterfaceDescriptor());
        return onTransact(code, data, reply);
    }
}
