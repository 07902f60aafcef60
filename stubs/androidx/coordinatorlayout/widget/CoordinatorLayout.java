package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.layout.PreDrawListener;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for androidx CoordinatorLayout: the behaviour-inflation constants (C default package,
 * D constructor parameter types, E per-thread constructor cache) and the pre-draw pass p(type),
 * which records each child's bounds and counts the children that moved since the last pass.
 */
public class CoordinatorLayout extends FrameLayout {
    public static final String C = CoordinatorLayout.class.getPackage().getName();
    public static final Class[] D = {Context.class, AttributeSet.class};
    public static final ThreadLocal<Map<String, Object>> E = new ThreadLocal<>();

    public final Map<View, Rect> lastChildRects = new WeakHashMap<>();
    public int changedChildren;
    private PreDrawListener preDrawListener;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        preDrawListener = new PreDrawListener(this);
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
    }

    public final void p(int type) {
        int changed = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect rect = new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            rect.offset((int) child.getTranslationX(), (int) child.getTranslationY());
            if (!rect.equals(lastChildRects.put(child, rect))) {
                changed++;
            }
        }
        changedChildren = changed;
    }
}
