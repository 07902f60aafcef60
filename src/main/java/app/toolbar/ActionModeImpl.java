/*
 * Contextual action mode backed by an ActionBarController. Title, subtitle and custom view are
 * read from and written to the controller's context view, and the mode's own MenuModel reports
 * item clicks and mode changes back here. Menu events reach the mode callback until finish, which
 * destroys through the callback now or later, animates the bar out, restores hide-on-scroll and
 * clears the controller's active mode. Only the instance stored as activeMode reacts to invalidate
 * and finish.
 */
package app.toolbar;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionMenuPresenter;

import java.lang.ref.WeakReference;

import actionmode.ContextualMode;
import actionmode.ModeCallback;
import actionmode.ModeMenuInflater;
import menu.MenuCallback;
import menu.MenuModel;

public final class ActionModeImpl extends ContextualMode implements MenuCallback {
    public ModeCallback callback;
    public WeakReference customViewRef;
    public final Context context;
    public final MenuModel menu;
    public final ActionBarController owner;
    public ActionModeImpl(ActionBarController owner, Context context, ModeCallbackWrapper callbackWrapper) {
        this.owner = owner;
        this.context = context;
        this.callback = callbackWrapper;
        MenuModel menuModel = new MenuModel(context);
        // The menu is created here and wired back to this mode as its callback, so selections land
        // in onMenuItemSelected.
        menuModel.showAsAction = 1;
        this.menu = menuModel;
        this.menu.callback = this;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        return new ModeMenuInflater(this.context);
    }

    @Override
    public final MenuModel getMenu() {
        return this.menu;
    }

    @Override
    public final void invalidate() {
        // A mode that is no longer the controller's active one ignores invalidate.
        if (this.owner.activeMode != this) {
            return;
        }
        MenuModel menuModel = this.menu;
        // Updates are suspended while the callback prepares the menu and resumed in finally, so an
        // exception thrown by the callback still resumes them.
        menuModel.suspendUpdates();
        try {
            this.callback.onPrepareActionMode(this, menuModel);
        } finally {
            menuModel.resumeUpdates();
        }
    }

    @Override
    public final boolean isTitleOptional() {
        return this.owner.contextView.B;
    }

    @Override
    public final void setTitleOptionalHint(boolean titleOptional) {
        // The hint is kept on the mode and also passed on to the context view.
        this.titleOptional = titleOptional;
        this.owner.contextView.setTitleOptional(titleOptional);
    }

    @Override
    public final View getCustomView() {
        WeakReference weakReference = this.customViewRef;
        // The view is held weakly, so this returns null if it was collected or was never set.
        return weakReference != null ? (View) weakReference.get() : null;
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.owner.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.owner.contextView.getTitle();
    }

    @Override
    public final void finish() {
        ActionBarController actionBarController = this.owner;
        if (actionBarController.activeMode != this) {
            return;
        }
        // With deferDestroy set, the destroy call is left to ActionBarHideListener, which makes it
        // when the hide animation ends.
        if (!actionBarController.deferDestroy) {
            this.callback.onDestroyActionMode(this);
        } else {
            actionBarController.deferredMode = this;
            actionBarController.deferredCallback = this.callback;
        }
        // Nulling the callback makes later item clicks return false and makes onMenuModeChange
        // return early.
        this.callback = null;
        actionBarController.animateToMode(false);
        ActionBarContextView actionBarContextView = actionBarController.contextView;
        if (actionBarContextView.t == null) {
            actionBarContextView.e();
        }
        actionBarController.overlayLayout.setHideOnContentScrollEnabled(actionBarController.hideOnContentScroll);
        // activeMode is cleared last, so the checks at the start of finish and invalidate turn any
        // later calls into no-ops.
        actionBarController.activeMode = null;
    }

    @Override
    public final void setCustomView(View view) {
        this.owner.contextView.setCustomView(view);
        this.customViewRef = new WeakReference(view);
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menuModel, MenuItem menuItem) {
        ModeCallback callback = this.callback;
        if (callback != null) {
            return callback.onActionItemClicked(this, menuItem);
        }
        return false;
    }

    @Override
    public final void onMenuModeChange(MenuModel menuModel) {
        // After finish there is nothing left to prepare, so the event is dropped.
        if (this.callback == null) {
            return;
        }
        invalidate();
        ActionMenuPresenter presenter = this.owner.contextView.m;
        if (presenter != null) {
            presenter.showOverflowMenu();
        }
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.owner.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.owner.contextView.setTitle(charSequence);
    }

    @Override
    public final void setSubtitle(int i) {
        // Resource ids are resolved through the controller's context and then handled as text.
        setSubtitle(this.owner.context.getResources().getString(i));
    }

    @Override
    public final void setTitle(int i) {
        setTitle(this.owner.context.getResources().getString(i));
    }
}
