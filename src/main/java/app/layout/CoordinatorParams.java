/*
 * Extends margin layout params with keyline, anchor, inset and dodge integers and an optional
 * ViewBehavior. The XML constructor reads these from CoordinatorAttrs.LAYOUT and, when a behavior
 * class name is given, resolves it, fetches its constructor through a per-thread cache and
 * instantiates it. The other constructors copy only what the MarginLayoutParams super constructor
 * copies; the added fields start at their defaults, so behavior, anchor and inset values are not
 * carried over.
 */
package app.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import res.CoordinatorAttrs;

import text.TextColorHelper;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorParams extends ViewGroup.MarginLayoutParams {
    public int anchorGravity;
    public int anchorId;
    public View anchorView;
    public boolean behaviorSet = false;
    public ViewBehavior behavior;
    public int dodgeInsetAnchor;
    public int dodgeInsetEdge;
    public View dependentView;
    public int insetEdge;
    public boolean isHorizontalTouched;
    public boolean isInsetApplied;
    public boolean isVerticalTouched;
    public int keyline;
    public final Rect insets = new Rect();
    public int resId;
    public int anchorAttr;

    public CoordinatorParams() {
        // -2 is LayoutParams.WRAP_CONTENT for both width and height.
        super(-2, -2);
        this.keyline = 0;
        this.resId = 0;
        this.anchorAttr = -1;
        this.insetEdge = -1;
        this.dodgeInsetEdge = 0;
        this.dodgeInsetAnchor = 0;
    }

    public CoordinatorParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.keyline = 0;
        this.resId = 0;
        this.anchorAttr = -1;
        this.insetEdge = -1;
        this.dodgeInsetEdge = 0;
        this.dodgeInsetAnchor = 0;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, CoordinatorAttrs.LAYOUT);
        this.keyline = obtainStyledAttributes.getInteger(0, 0);
        // Index 1 is read as a resource id, defaulting to -1, unlike the integer reads around it.
        this.insetEdge = obtainStyledAttributes.getResourceId(1, -1);
        this.resId = obtainStyledAttributes.getInteger(2, 0);
        this.anchorAttr = obtainStyledAttributes.getInteger(6, -1);
        this.dodgeInsetEdge = obtainStyledAttributes.getInt(5, 0);
        this.dodgeInsetAnchor = obtainStyledAttributes.getInt(4, 0);
        // behaviorSet is true whenever the attribute exists, even if its value is empty and
        // behavior ends up null.
        this.behaviorSet = obtainStyledAttributes.hasValue(3);
        if (this.behaviorSet) {
            String string = obtainStyledAttributes.getString(3);
            ViewBehavior inflatedBehavior;
            if (TextUtils.isEmpty(string)) {
                inflatedBehavior = null;
            } else {
                // Resolve relative class names against the app or the default widget package.
                if (string.startsWith(".")) {
                    // For example, ".MyBehavior" in package a.b becomes a.b.MyBehavior. A name
                    // with no '.' (char 46) gets CoordinatorLayout.C and a dot in front when C is
                    // non-empty. Any other name is used as given.
                    string = context.getPackageName() + string;
                } else if (string.indexOf(46) < 0 && !TextUtils.isEmpty(CoordinatorLayout.C)) {
                    string = CoordinatorLayout.C + '.' + string;
                }
                // The cache is the per-thread map held in the ThreadLocal CoordinatorLayout.E,
                // keyed by resolved name, so each class is looked up reflectively once per thread.
                // Class.forName is told not to initialise the class.
                try {
                    ThreadLocal threadLocal = CoordinatorLayout.E;
                    Map map = (Map) threadLocal.get();
                    if (map == null) {
                        map = new HashMap();
                        threadLocal.set(map);
                    }
                    Constructor constructor = (Constructor) map.get(string);
                    if (constructor == null) {
                        constructor = Class.forName(string, false, context.getClassLoader()).getConstructor(CoordinatorLayout.D);
                        constructor.setAccessible(true);
                        map.put(string, constructor);
                    }
                    // newInstance passes the Context and AttributeSet, so only a constructor
                    // taking those two arguments, in that order, can succeed.
                    inflatedBehavior = (ViewBehavior) constructor.newInstance(new Object[]{context, attributeSet});
                } catch (Exception e2) {
                    // Any lookup or construction failure, including a missing class, is rethrown
                    // unchecked with the class name in the message.
                    throw new RuntimeException(TextColorHelper.concat("Could not inflate Behavior subclass ", string), e2);
                }
            }
            this.behavior = inflatedBehavior;
        }
        // The TypedArray is recycled after the last read and before attachToParams runs.
        obtainStyledAttributes.recycle();
        ViewBehavior viewBehavior = this.behavior;
        if (viewBehavior != null) {
            viewBehavior.attachToParams(this);
        }
    }

    public CoordinatorParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.keyline = 0;
        this.resId = 0;
        this.anchorAttr = -1;
        this.insetEdge = -1;
        this.dodgeInsetEdge = 0;
        this.dodgeInsetAnchor = 0;
    }

    public CoordinatorParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.keyline = 0;
        this.resId = 0;
        this.anchorAttr = -1;
        this.insetEdge = -1;
        this.dodgeInsetEdge = 0;
        this.dodgeInsetAnchor = 0;
    }

    public CoordinatorParams(CoordinatorParams coordinatorParams) {
        super((ViewGroup.MarginLayoutParams) coordinatorParams);
        this.keyline = 0;
        this.resId = 0;
        this.anchorAttr = -1;
        this.insetEdge = -1;
        this.dodgeInsetEdge = 0;
        this.dodgeInsetAnchor = 0;
    }

    /**
     * An argument of 0 selects the horizontal flag and 1 the vertical one; any other value returns
     * false.
     */
    public final boolean isTouched(int i) {
        if (i == 0) {
            return this.isHorizontalTouched;
        }
        return i != 1 ? false : this.isVerticalTouched;
    }
}
