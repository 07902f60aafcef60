/*
 * Static, non-instantiable helper that reads a view's Z position from the platform.
 */
package views;

import android.view.View;

public final class ViewDepth {
    private ViewDepth() {
    }

    /** Elevation plus translationZ. */
    public static float depthOf(View view) {
        return view.getZ();
    }
}
