package com.google.android.gms.appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.UUID;

/**
 * Stand-in for Play services' app-set-id service: a local binder. Transaction 1 takes the request
 * (a presence marker and a header-framed request object) and the callback binder, and answers the
 * callback with status 0 and this service's app set id.
 */
public final class AppSetIdService extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.appset.internal.IAppSetService";
    public final String appSetId = UUID.randomUUID().toString();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) return super.onTransact(code, data, reply, flags);
        data.enforceInterface(DESCRIPTOR);
        if (data.readInt() != 0) {
            data.readInt();
            int size = data.readInt();
            data.setDataPosition(data.dataPosition() + size);
        }
        IBinder callback = data.readStrongBinder();
        Parcel answer = Parcel.obtain();
        try {
            answer.writeInterfaceToken("appset.AppSetCallback");
            answer.writeInt(1);
            answer.writeInt(0);
            answer.writeString(null);
            answer.writeInt(1);
            answer.writeString(appSetId);
            callback.transact(1, answer, null, FLAG_ONEWAY);
        } finally {
            answer.recycle();
        }
        reply.writeNoException();
        return true;
    }
}
