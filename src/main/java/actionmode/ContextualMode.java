/*
 * Abstract contract of a contextual mode, handed to ModeCallback in its prepare, click and destroy
 * calls. Subclasses supply the menu and its inflater, the title, subtitle or custom view, and the
 * finish that ends the mode.
 */
package actionmode;

import android.view.MenuInflater;
import android.view.View;

import menu.MenuModel;

/** A contextual action mode: a menu, a title and subtitle or a custom view, shown until finish. */
public abstract class ContextualMode {
    public boolean titleOptional;

    public abstract MenuInflater getMenuInflater();

    public abstract MenuModel getMenu();

    public abstract void invalidate();

    public abstract boolean isTitleOptional();

    public abstract void setTitleOptionalHint(boolean optional);

    public abstract View getCustomView();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void finish();

    public abstract void setCustomView(View view);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setTitle(CharSequence title);

    /**
     * Takes a string resource id in place of text; the subclass resolves it.
     */
    public abstract void setSubtitle(int resId);

    public abstract void setTitle(int resId);
}
