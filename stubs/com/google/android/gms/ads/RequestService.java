package com.google.android.gms.ads;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

import client.ParcelRequest;
import requests.RequestServiceProxy;

/**
 * Stand-in for the Mobile Ads request service: a local binder. Transaction 1 (one-way) takes a
 * presence marker and the request and keeps the request; it serves no ad.
 */
public final class RequestService extends Binder {
    public final ArrayList<ParcelRequest> received = new ArrayList<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) return super.onTransact(code, data, reply, flags);
        data.enforceInterface(RequestServiceProxy.DESCRIPTOR);
        received.add(data.readInt() == 0 ? null : ParcelRequest.CREATOR.createFromParcel(data));
        return true;
    }
}
