package appset;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.IBinder;

import java.util.UUID;

import app.toolbar.MultiTypeHelper;
import app.toolbar.TypedHolder;
import taskutil.TaskResults;
import tasks.Task;
import tasks.TaskSource;

/**
 * Gets the app set id. With a service binder it asks the service, and a failure the service cannot
 * serve goes to fallbackClient (MultiTypeHelper.then); without one it keeps its own id in the
 * app's preferences.
 */
public final class AppSetIdClient {
    public final Context context;
    public final AppSetServiceClient serviceClient;
    public final AppSetIdClient fallbackClient;

    public AppSetIdClient(Context context, IBinder service) {
        this.context = context;
        this.serviceClient = service == null ? null : new AppSetServiceClient(service);
        this.fallbackClient = service == null ? null : new AppSetIdClient(context, null);
    }

    public Task requestAppSetId() {
        if (serviceClient == null) {
            SharedPreferences prefs = context.getSharedPreferences("appset", Context.MODE_PRIVATE);
            String id = prefs.getString("app_set_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("app_set_id", id).apply();
            }
            return TaskResults.forResult(id);
        }
        TaskSource source = new TaskSource();
        new TypedHolder(0, (Object) null).accept(serviceClient, source);
        return source.task.continueWithTask(new MultiTypeHelper(0, this));
    }
}
