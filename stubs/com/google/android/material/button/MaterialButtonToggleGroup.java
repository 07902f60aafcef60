package com.google.android.material.button;

import android.content.Context;
import android.widget.LinearLayout;

/** Stand-in for the material toggle button group. */
public class MaterialButtonToggleGroup extends LinearLayout {
    public MaterialButtonToggleGroup(Context context) {
        super(context);
    }
}
