package actionmode;

import android.view.MenuItem;

import menu.MenuModel;

/** What a contextual mode tells its owner. */
public interface ModeCallback {
    boolean onPrepareActionMode(ContextualMode mode, MenuModel menu);

    boolean onActionItemClicked(ContextualMode mode, MenuItem item);

    void onDestroyActionMode(ContextualMode mode);
}
