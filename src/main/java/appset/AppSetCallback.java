package appset;

import android.os.Binder;
import android.os.Parcel;

import api.StatusException;
import tasks.TaskSource;

/**
 * The binder the app-set-id service answers on (transaction 1): a status (marker, code, message),
 * then the id (marker, id). Code 0 completes the task with the id; any other code fails it with a
 * StatusException.
 */
public final class AppSetCallback extends Binder {
    public static final String DESCRIPTOR = "appset.AppSetCallback";
    public final TaskSource source;

    public AppSetCallback(TaskSource source) {
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) return false;
        data.enforceInterface(DESCRIPTOR);
        data.readInt();
        StatusException.Status status = new StatusException.Status(data.readInt(), data.readString());
        data.readInt();
        String id = data.readString();
        if (status.statusCode == 0) {
            source.setResult(id);
        } else {
            source.setException(new StatusException(status));
        }
        return true;
    }
}
