/*
 * Wraps a service binder in a client whose service object is a RequestServiceProxy built from the
 * binder it is given.
 */
package requests;

import android.os.IBinder;

import client.ServiceClient;

/** The client of the request service. */
public final class RequestClient extends ServiceClient {
    public RequestClient(IBinder binder) {
        super(binder);
    }

    @Override
    protected Object createService(IBinder binder) {
        return new RequestServiceProxy(binder);
    }
}
