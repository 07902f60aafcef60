package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler by kind: 2 closes the dialog it was given (the "no" of a delete prompt).
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object target;

    public DismissClickListener(Object owner, int kind, Object target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                ((Dialog) target).dismiss();
                return;
            default:
                return;
        }
    }
}
