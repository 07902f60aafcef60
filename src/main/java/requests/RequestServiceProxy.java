package requests;

import android.os.IBinder;

import com.google.android.gms.internal.ads.da;

/** The request service's proxy; its calls carry DESCRIPTOR. */
public final class RequestServiceProxy extends da {
    public static final String DESCRIPTOR = "requests.RequestService";

    public RequestServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
