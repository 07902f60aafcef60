package client;

import android.os.IBinder;

/** A client bound to a service's binder; getService wraps that binder in its proxy, once. */
public abstract class ServiceClient implements ApiClient {
    public final IBinder binder;
    private Object service;

    protected ServiceClient(IBinder binder) {
        this.binder = binder;
    }

    protected abstract Object createService(IBinder binder);

    public synchronized Object getService() {
        if (service == null) service = createService(binder);
        return service;
    }
}
