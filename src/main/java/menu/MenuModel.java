package menu;

import android.content.Context;

/**
 * A menu's state: the default show-as-action flag, the callback told of selections, and whether
 * update dispatch is suspended while the menu is being edited.
 */
public final class MenuModel {
    public final Context context;
    public int showAsAction;
    public MenuCallback callback;
    public boolean updatesSuspended;

    public MenuModel(Context context) {
        this.context = context;
    }

    public void suspendUpdates() {
        updatesSuspended = true;
    }

    public void resumeUpdates() {
        updatesSuspended = false;
    }
}
