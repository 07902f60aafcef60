package app.toolbar;

import android.view.View;

import viewsupport.AnimationListenerAdapter;

/** Kind 0: the mode bar's fade-in; shows the bar at the start and leaves it opaque at the end. */
public final class ActionBarAnimListener extends AnimationListenerAdapter {
    public final int kind;
    public final ActionBarPopupShower shower;

    public ActionBarAnimListener(int kind, ActionBarPopupShower shower) {
        this.kind = kind;
        this.shower = shower;
    }

    @Override
    public void onAnimationStart() {
        shower.host.modeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd() {
        ActionBarHost host = shower.host;
        host.modeView.setAlpha(1.0f);
        if (host.fadeAnimation != null) {
            host.fadeAnimation.setListener(null);
        }
        host.fadeAnimation = null;
    }
}
