package appset;

import android.os.IBinder;

/** The app-set-id service's proxy: the remote binder its calls go to. */
public final class AppSetServiceProxy {
    public final IBinder remote;

    public AppSetServiceProxy(IBinder remote) {
        this.remote = remote;
    }
}
