package com.google.android.gms.internal.measurement;

import android.os.IBinder;

/**
 * Stand-in for Play services' binder-proxy base, which no registry serves: it keeps the remote
 * binder and the interface descriptor.
 */
public class BaseProxy {
    public final IBinder binder;
    public final String descriptor;

    public BaseProxy(IBinder binder, String descriptor, int unused) {
        this.binder = binder;
        this.descriptor = descriptor;
    }
}
