package viewsupport;

import android.graphics.Rect;

/** Window insets builder before API 29, which has no platform builder: keeps the system window insets. */
public class InsetsBuilderLegacy {
    public final Rect systemWindowInsets = new Rect();
}
