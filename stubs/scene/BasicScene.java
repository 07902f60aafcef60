package scene;

import android.graphics.Rect;
import android.view.View;

/**
 * Stand-in for the animation library's scene: lasts duration ms and leaves the view as it is.
 */
public class BasicScene {
    public long duration;

    /** Shows the scene at progress (0 to 1) on the view, inside bounds. */
    public void apply(View view, Rect bounds, float progress) {
    }
}
