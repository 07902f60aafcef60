package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the Play services base proxy of a remote interface: the remote binder (k) and the
 * interface descriptor (l) its calls are tagged with.
 */
public class da implements IInterface {
    public final IBinder k;
    public final String l;

    public da(IBinder remote, String descriptor) {
        this.k = remote;
        this.l = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return k;
    }
}
