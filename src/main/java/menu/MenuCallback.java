package menu;

import android.view.MenuItem;

/** Told when an item of a MenuModel is picked or the menu changes mode. */
public interface MenuCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuModeChange(MenuModel menu);
}
