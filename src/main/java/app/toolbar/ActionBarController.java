/*
 * Builds the activity's view tree for contextual modes and slides the mode bar. The constructor
 * nests contentView and the bar in overlayLayout and installs it as content. startActionMode
 * finishes any active mode, makes an ActionModeImpl around a ModeCallbackWrapper of the callback,
 * and calls animateToMode(true). animateToMode cancels any running slide before starting a new one
 * and keeps it in currentAnimation.
 */
package app.toolbar;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionBarOverlayLayout;

import actionmode.ContextualMode;
import actionmode.ModeCallback;
import viewsupport.ViewAnimation;
import viewsupport.ViewHelper;

/**
 * The screen's action bar for contextual modes: contentView under containerView (the mode bar,
 * holding contextView) inside overlayLayout, which becomes the activity's content. The bar slides
 * in when a mode starts and out when it ends; with deferDestroy set, the ended mode's
 * onDestroyActionMode waits for the slide out to finish.
 */
public class ActionBarController {
    public final Context context;
    public final ActionBarOverlayLayout overlayLayout;
    public final ActionBarContainer containerView;
    public final ActionBarContextView contextView;
    public final View contentView;
    public ActionModeImpl activeMode;
    public ContextualMode deferredMode;
    public ModeCallback deferredCallback;
    public ViewAnimation currentAnimation;
    public boolean deferDestroy;
    public boolean hideOnContentScroll;
    public boolean translateContent;

    public ActionBarController(Activity activity) {
        context = activity;
        overlayLayout = new ActionBarOverlayLayout(activity);
        containerView = new ActionBarContainer(activity);
        contextView = new ActionBarContextView(activity);
        contentView = new FrameLayout(activity);
        containerView.addView(contextView);
        // Stays hidden until animateToMode(true) makes it visible at the start of a slide in.
        containerView.setVisibility(View.GONE);
        overlayLayout.addView(contentView);
        // Added after contentView, so the bar is drawn above the content; it spans the full width
        // at its own height.
        overlayLayout.addView(containerView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        activity.setContentView(overlayLayout);
    }

    public ActionModeImpl startActionMode(ModeCallback callback) {
        // Only one mode runs at a time: the running mode is finished before the new one replaces
        // it.
        if (activeMode != null) {
            activeMode.finish();
        }
        // Turned off so that scrolling the content does not hide the bar while a mode is shown.
        overlayLayout.setHideOnContentScrollEnabled(false);
        contextView.e();
        ActionModeImpl mode = new ActionModeImpl(this, contextView.getContext(), new ModeCallbackWrapper(callback));
        activeMode = mode;
        mode.invalidate();
        animateToMode(true);
        return mode;
    }

    public void animateToMode(boolean toActionMode) {
        // Cancelling the running slide keeps two animations from driving translationY at once.
        if (currentAnimation != null) {
            currentAnimation.cancel();
        }
        ViewAnimation animation = ViewHelper.animate(containerView);
        if (toActionMode) {
            containerView.setVisibility(View.VISIBLE);
            // Starts one bar height above its place. For example, a 168-pixel bar starts at -168
            // and slides to 0.
            containerView.setTranslationY(-containerView.getHeight());
            animation.translationY(0.0f).setListener(new ActionBarHideListener(this, 1));
        } else {
            // Visibility is left as it is here; the bar only moves up by its own height, and what
            // follows the slide rests with ActionBarHideListener kind 0.
            containerView.setTransitioning(true);
            animation.translationY(-containerView.getHeight()).setListener(new ActionBarHideListener(this, 0));
        }
        // Kept so that the next call can cancel this slide.
        currentAnimation = animation;
    }
}
