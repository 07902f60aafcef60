package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for appcompat's ActionBarContainer: blocks focus into the bar while it animates. */
public class ActionBarContainer extends FrameLayout {
    public ActionBarContainer(Context context) {
        super(context);
    }

    public void setTransitioning(boolean transitioning) {
        setDescendantFocusability(transitioning ? FOCUS_BLOCK_DESCENDANTS : FOCUS_AFTER_DESCENDANTS);
    }
}
