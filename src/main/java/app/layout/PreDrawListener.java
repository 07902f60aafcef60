/*
 * Pre-draw hook whose mode is fixed by the constructor used. For a CoordinatorLayout it calls p(0)
 * before every draw. For a ViewSizeWatcher, held weakly so the listener does not keep it alive, it
 * waits until a usable width and height appear, hands them to each pending SizedRequest, then
 * unregisters itself and clears the list. Both modes return true, so drawing is never cancelled.
 */
package app.layout;

import android.util.Log;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import loading.SizedRequest;

import sizing.ViewSizeWatcher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final Object target;

    public PreDrawListener(CoordinatorLayout coordinatorLayout) {
        this.kind = 0;
        this.target = coordinatorLayout;
    }

    @Override
    public final boolean onPreDraw() {
        if (this.kind != 0) {
            if (Log.isLoggable("ViewTarget", 2)) {
                Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
            }
            ViewSizeWatcher watcher = (ViewSizeWatcher) ((WeakReference) this.target).get();
            if (!(watcher == null || watcher.callbacks.isEmpty())) {
                int width = watcher.getWidth();
                int height = watcher.getHeight();
                boolean widthKnown;
                boolean heightKnown;
                // A size counts as known when it is positive or exactly Integer.MIN_VALUE. For
                // example, width 0 with height 300 waits for a later pre-draw, while 200 by 300
                // calls onSizeReady(200, 300).
                if (width > 0 || width == Integer.MIN_VALUE) {
                    widthKnown = true;
                } else {
                    widthKnown = false;
                }
                if (height > 0 || height == Integer.MIN_VALUE) {
                    heightKnown = true;
                } else {
                    heightKnown = false;
                }
                // Once both sizes are known, notify the waiting callbacks and stop listening.
                if (widthKnown && heightKnown) {
                    // Iterates over a copy, so callbacks may change the watcher's list while being
                    // notified.
                    for (Object callback : new ArrayList(watcher.callbacks)) {
                        ((SizedRequest) callback).onSizeReady(width, height);
                    }
                    ViewTreeObserver viewTreeObserver = watcher.view.getViewTreeObserver();
                    // removeOnPreDrawListener throws on an observer that is no longer alive, hence
                    // the check.
                    if (viewTreeObserver.isAlive()) {
                        viewTreeObserver.removeOnPreDrawListener(watcher.preDrawListener);
                    }
                    watcher.preDrawListener = null;
                    watcher.callbacks.clear();
                }
            }
        } else {
            ((CoordinatorLayout) this.target).p(0);
            return true;
        }
        return true;
    }

    public PreDrawListener(ViewSizeWatcher watcher) {
        this.kind = 1;
        this.target = new WeakReference(watcher);
    }
}
