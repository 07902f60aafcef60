package app.layout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Behaviour of a coordinator child. Subclasses named in a layout need a public (Context,
 * AttributeSet) constructor.
 */
public class ViewBehavior {
    public CoordinatorParams params;

    public ViewBehavior() {
    }

    public ViewBehavior(Context context, AttributeSet attrs) {
    }

    public void attachToParams(CoordinatorParams params) {
        this.params = params;
    }
}
