package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for appcompat's Toolbar: P holds the menu providers (l) added to it. */
public class Toolbar extends LinearLayout {
    public final MenuHost P = new MenuHost();

    public Toolbar(Context context) {
        super(context);
    }

    public static final class MenuHost {
        public final CopyOnWriteArrayList l = new CopyOnWriteArrayList();
    }
}
