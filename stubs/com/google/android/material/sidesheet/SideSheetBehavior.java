package com.google.android.material.sidesheet;

import android.content.Context;
import android.util.AttributeSet;

import app.layout.ViewBehavior;

/**
 * Stand-in for the material side sheet behaviour: l is the sheet's width, m the parent's width and
 * n the inner margin; the sheet helpers only read them.
 */
public class SideSheetBehavior extends ViewBehavior {
    public int l;
    public int m;
    public int n;

    public SideSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
