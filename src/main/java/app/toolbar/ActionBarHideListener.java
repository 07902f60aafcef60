/*
 * Finishes an action bar animation for the ActionBarController it holds, and the int given at
 * construction picks the work. Mode 0 ends a hide: it resets translations, hides the container and
 * runs any destroy callback that ActionModeImpl.finish left pending. Any other mode only clears
 * the running animation and requests a new layout.
 */
package app.toolbar;

import android.view.View;


import actionmode.ModeCallback;
import viewsupport.AnimationListenerAdapter;
import viewsupport.ViewHelper;
import viewsupport.ViewInsetsSupport;

public final class ActionBarHideListener extends AnimationListenerAdapter {
    public final int mode;
    public final ActionBarController owner;
    public ActionBarHideListener(ActionBarController actionBarController, int i) {
        this.mode = i;
        this.owner = actionBarController;
    }

    @Override
    public final void onAnimationEnd() {
        int i = this.mode;
        ActionBarController actionBarController = this.owner;
        switch (i) {
            case 0:
                ModeCallback callback;
                View view;
                // Translations are reset only when content translation is on and a content view
                // exists, so a later show starts from the resting position.
                if (actionBarController.translateContent && (view = actionBarController.contentView) != null) {
                    view.setTranslationY(0.0f);
                    actionBarController.containerView.setTranslationY(0.0f);
                }
                actionBarController.containerView.setVisibility(View.GONE);
                actionBarController.containerView.setTransitioning(false);
                actionBarController.currentAnimation = null;
                // ActionModeImpl.finish stores the mode and callback here, instead of destroying
                // at once, when deferDestroy is set. Both are cleared after use so the callback
                // runs only once.
                callback = actionBarController.deferredCallback;
                if (callback != null) {
                    callback.onDestroyActionMode(actionBarController.deferredMode);
                    actionBarController.deferredMode = null;
                    actionBarController.deferredCallback = null;
                }
                if (actionBarController.overlayLayout != null) {
                    ViewInsetsSupport.requestApplyInsets(actionBarController.overlayLayout);
                    return;
                }
                return;
            default:
                // Clearing currentAnimation marks that nothing is running before the container is
                // laid out again.
                actionBarController.currentAnimation = null;
                actionBarController.containerView.requestLayout();
        }
    }
}
