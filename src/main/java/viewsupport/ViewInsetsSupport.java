/*
 * Static helper that asks the platform to dispatch window insets to a view again.
 */
package viewsupport;

import android.view.View;

public final class ViewInsetsSupport {
    private ViewInsetsSupport() {
    }

    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}
