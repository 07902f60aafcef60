/*
 * Forwards each of the three contextual-mode callbacks unchanged to the wrapped callback and
 * returns its answers as they are. The wrapper keeps no state and adds no logic, so wrapped must
 * be non-null before any event arrives.
 */
package app.toolbar;

import android.view.MenuItem;

import actionmode.ContextualMode;
import actionmode.ModeCallback;
import menu.MenuModel;

/** Passes a contextual mode's events to the callback the screen gave. */
public final class ModeCallbackWrapper implements ModeCallback {
    public final ModeCallback wrapped;

    public ModeCallbackWrapper(ModeCallback wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public boolean onPrepareActionMode(ContextualMode mode, MenuModel menu) {
        return wrapped.onPrepareActionMode(mode, menu);
    }

    @Override
    public boolean onActionItemClicked(ContextualMode mode, MenuItem item) {
        return wrapped.onActionItemClicked(mode, item);
    }

    @Override
    public void onDestroyActionMode(ContextualMode mode) {
        wrapped.onDestroyActionMode(mode);
    }
}
