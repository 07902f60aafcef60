/*
 * Wraps a view's platform property animator behind a weak reference, so holding the wrapper never
 * keeps the view alive. Each call looks the view up again and does nothing once it has been
 * collected. Setters return this for chaining.
 */
package viewsupport;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.lang.ref.WeakReference;

/** A view's property animation; its listener hears the start and the end (also after cancel). */
public final class ViewAnimation {
    /**
     * Weak so that a value stored in ViewHelper's weak-keyed map does not pin its own key view.
     */
    public final WeakReference<View> view;

    public ViewAnimation(View view) {
        this.view = new WeakReference<>(view);
    }

    public ViewAnimation alpha(float value) {
        View v = view.get();
        if (v != null) {
            v.animate().alpha(value);
        }
        return this;
    }

    public ViewAnimation translationY(float value) {
        View v = view.get();
        if (v != null) {
            v.animate().translationY(value);
        }
        return this;
    }

    public void cancel() {
        View v = view.get();
        if (v != null) {
            v.animate().cancel();
        }
    }

    /**
     * A null listener clears the platform listener; otherwise start and end events go to the
     * adapter's no-argument methods.
     */
    public ViewAnimation setListener(final AnimationListenerAdapter listener) {
        View v = view.get();
        if (v != null) {
            v.animate().setListener(listener == null ? null : new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    listener.onAnimationStart();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onAnimationEnd();
                }
            });
        }
        return this;
    }
}
