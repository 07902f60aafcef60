package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for appcompat's ActionBarContextView, the bar of a contextual mode: title, subtitle,
 * custom view, B (title optional), t (close button, none here), m (menu presenter) and e(), which
 * clears the mode's views.
 */
public class ActionBarContextView extends LinearLayout {
    public boolean B;
    public View t;
    public ActionMenuPresenter m;
    private CharSequence title;
    private CharSequence subtitle;
    private View customView;

    public ActionBarContextView(Context context) {
        super(context);
    }

    public void setTitleOptional(boolean optional) {
        if (optional != B) {
            requestLayout();
        }
        B = optional;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
    }

    public void setCustomView(View view) {
        if (customView != null) {
            removeView(customView);
        }
        customView = view;
        if (view != null) {
            addView(view);
        }
        requestLayout();
    }

    public void e() {
        removeAllViews();
        customView = null;
        m = null;
    }
}
