package res;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;

/** Attribute arrays of the coordinator layout. */
public final class CoordinatorAttrs {
    private CoordinatorAttrs() {
    }

    /** layout_gravity, anchor, anchorGravity, behavior, dodgeInsetEdges, insetEdge, keyline. */
    public static final int[] LAYOUT = R.styleable.CoordinatorLayout_Layout;
}
