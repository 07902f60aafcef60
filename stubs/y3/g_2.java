package y3;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.el;

/**
 * Stand-in for the Mobile Ads SDK's call that creates a remote app-open ad manager. There is no ad
 * service, so no manager is made (null) and no ad loads.
 */
public final class g_2 {
    public final n_2 client;
    public final d3_2 adSize;
    public final String adUnitId;
    public final el adapterCreator;

    public g_2(n_2 client, Context context, d3_2 adSize, String adUnitId, el adapterCreator) {
        this.client = client;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    public Object d(Context context, boolean remoteOnly) throws RemoteException {
        return null;
    }
}
