package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import menu.MenuCallback;

/** Stand-in for appcompat's ActionMenuView: E hears menu mode changes, J item clicks. */
public class ActionMenuView extends LinearLayout {
    public MenuCallback E;
    public OnMenuItemClickListener J;

    public ActionMenuView(Context context) {
        super(context);
    }

    /** The type of the item-click listener; its callers use no members. */
    public interface OnMenuItemClickListener {
    }
}
