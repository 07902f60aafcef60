package sizing;

import android.view.View;
import android.view.ViewGroup;

import app.layout.PreDrawListener;
import loading.SizedRequest;

import java.util.ArrayList;

/**
 * Finds the size a view's image should load at: the layout param size less padding, else the laid
 * out size less padding, Integer.MIN_VALUE (original size) for an unsized WRAP_CONTENT, and 0 while
 * unknown. Requests asked before the size is known wait for the next pre-draw.
 */
public final class ViewSizeWatcher {
    public final View view;
    public final ArrayList callbacks = new ArrayList();
    public PreDrawListener preDrawListener;

    public ViewSizeWatcher(View view) {
        this.view = view;
    }

    public void getSize(SizedRequest request) {
        int width = getWidth();
        int height = getHeight();
        if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
            request.onSizeReady(width, height);
            return;
        }
        if (!callbacks.contains(request)) {
            callbacks.add(request);
        }
        if (preDrawListener == null) {
            preDrawListener = new PreDrawListener(this);
            view.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
    }

    public int getWidth() {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        return size(view.getWidth(), lp != null ? lp.width : 0, view.getPaddingLeft() + view.getPaddingRight());
    }

    public int getHeight() {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        return size(view.getHeight(), lp != null ? lp.height : 0, view.getPaddingTop() + view.getPaddingBottom());
    }

    private int size(int viewSize, int paramSize, int padding) {
        if (paramSize - padding > 0) {
            return paramSize - padding;
        }
        if (view.isLayoutRequested()) {
            return 0;
        }
        if (viewSize - padding > 0) {
            return viewSize - padding;
        }
        return paramSize == ViewGroup.LayoutParams.WRAP_CONTENT ? Integer.MIN_VALUE : 0;
    }
}
