/*
 * Hands out one ViewAnimation per view, creating it on first request, and shifts views sideways.
 */
package viewsupport;

import android.view.View;

import java.util.WeakHashMap;

/** View helpers; viewMap keeps one ViewAnimation per view. */
public final class ViewHelper {
    /**
     * Entries drop once their view is collected. This works because ViewAnimation holds its view
     * only weakly.
     */
    public static final WeakHashMap<View, ViewAnimation> viewMap = new WeakHashMap<>();

    private ViewHelper() {
    }

    public static ViewAnimation animate(View view) {
        ViewAnimation animation = viewMap.get(view);
        if (animation == null) {
            animation = new ViewAnimation(view);
            viewMap.put(view, animation);
        }
        return animation;
    }

    public static void offsetHorizontally(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}
