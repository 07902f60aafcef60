package com.google.android.material.behavior;

import android.view.View;

/**
 * Stand-in for the material swipe-to-dismiss behaviour: d is the swipe direction, f and g the
 * alpha start and end distances; r(view) says whether a view may be dismissed (any view may).
 */
public class SwipeDismissBehavior {
    public int d;
    public float f;
    public float g;

    public boolean r(View view) {
        return true;
    }
}
