/*
 * Makes the proxy for the app-set-id binder. ServiceClient.getService calls createService once and
 * keeps the result.
 */
package appset;

import android.os.IBinder;

import client.ServiceClient;

/** The client of the app-set-id service. */
public final class AppSetServiceClient extends ServiceClient {
    public AppSetServiceClient(IBinder binder) {
        super(binder);
    }

    @Override
    protected Object createService(IBinder binder) {
        return new AppSetServiceProxy(binder);
    }
}
