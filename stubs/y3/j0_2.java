package y3;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.bb;

/**
 * Stand-in for the Mobile Ads SDK's remote ad manager interface.
 */
public interface j0_2 {
    void j2(g3_2 orientation) throws RemoteException;

    void g2(bb loadCallback) throws RemoteException;

    void x2(d2_2 request) throws RemoteException;
}
