package calls;

import client.ApiClient;

/** One call to a bound service; completes the task source it is given. */
public interface RemoteCall {
    void accept(ApiClient client, Object taskSource);
}
