/*
 * Static helper that returns a view's resolved layout direction from the platform.
 */
package viewsupport;

import android.view.View;

public final class ViewDirectionSupport {
    private ViewDirectionSupport() {
    }

    /** 0 for left-to-right, 1 for right-to-left. */
    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
