/*
 * Runnable that does one of two deferred jobs on an ActionBarHost, chosen by the int given at
 * construction. Mode 0 applies the panel closes recorded in pendingPanelFlags and then resets
 * them. Any other mode shows the mode popup over modeView and then either fades modeView in or
 * makes it visible at once.
 */
package app.toolbar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;


import viewsupport.ViewAnimation;
import viewsupport.ViewHelper;
import viewsupport.ViewLayoutSupport;

public final class ActionBarPopupShower implements Runnable {
    public final int mode;
    public final ActionBarHost host;
    public ActionBarPopupShower(ActionBarHost host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ActionBarHost actionBarHost = this.host;
        switch (i) {
            case 0:
                // Bit 1 closes panel 0 and bit 4096 closes panel 108. When both bits are set, both
                // panels close.
                if ((1 & actionBarHost.pendingPanelFlags) != 0) {
                    actionBarHost.closePanel(0);
                }
                if ((actionBarHost.pendingPanelFlags & 4096) != 0) {
                    actionBarHost.closePanel(108);
                }
                // Resetting the posted marker and the flags lets the host post this runnable again
                // for the next set of requests.
                actionBarHost.panelInvalidatePosted = false;
                actionBarHost.pendingPanelFlags = 0;
                return;
            default:
                // Shows the popup, fading it in only when the sub-decor is already laid out
                boolean fade = true;
                actionBarHost.modePopup.showAtLocation(actionBarHost.modeView, Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
                ViewAnimation animation = actionBarHost.fadeAnimation;
                if (animation != null) {
                    // A fade left running from an earlier show is cancelled so that two animations
                    // do not both change the alpha.
                    animation.cancel();
                }
                if (actionBarHost.subDecorInstalled) {
                    ViewGroup viewGroup = actionBarHost.subDecor;
                    if (viewGroup != null) {
                        if (!ViewLayoutSupport.isLaidOut(viewGroup)) {
                            fade = false;
                        }
                    } else {
                        fade = false;
                    }
                } else {
                    fade = false;
                }
                if (fade) {
                    // Alpha starts at 0 so the animation to 1 is seen. The animation is kept in
                    // fadeAnimation so a later show can cancel it, and ActionBarAnimListener is
                    // given this runnable for when it ends.
                    actionBarHost.modeView.setAlpha(0.0f);
                    ViewAnimation fadeIn = ViewHelper.animate(actionBarHost.modeView);
                    fadeIn.alpha(1.0f);
                    actionBarHost.fadeAnimation = fadeIn;
                    fadeIn.setListener(new ActionBarAnimListener(0, this));
                } else {
                    // Without a laid-out sub-decor there is no fade. The view is made fully opaque
                    // and visible at once.
                    actionBarHost.modeView.setAlpha(1.0f);
                    actionBarHost.modeView.setVisibility(View.VISIBLE);
                }
        }
    }
}
