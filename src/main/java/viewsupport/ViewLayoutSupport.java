package viewsupport;

import android.view.View;

public final class ViewLayoutSupport {
    private ViewLayoutSupport() {
    }

    /** True once the view has been laid out since it was last attached. */
    public static boolean isLaidOut(View view) {
        return view.isLaidOut();
    }
}
