package toolbarsupport;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.p_2;

/** A toolbar's listener for the items of its menu view. */
public final class ToolbarMenuListener implements p_2 {
    public final Toolbar toolbar;

    public ToolbarMenuListener(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
