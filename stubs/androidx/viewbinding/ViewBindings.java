package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for the view-binding library's helper: finds a child view by id.
 */
public final class ViewBindings {
    private ViewBindings() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View root, int id) {
        return (T) root.findViewById(id);
    }
}
