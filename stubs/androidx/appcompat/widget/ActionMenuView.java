package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import menu.MenuCallback;

/** Stand-in for appcompat's ActionMenuView: E hears menu mode changes, J item clicks. */
public class ActionMenuView extends LinearLayout {
    public MenuCallback E;
    public p_2 J;

    public ActionMenuView(Context context) {
        super(context);
    }
}
