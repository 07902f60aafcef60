/*
 * A horizontal RecyclerView of filter tiles. The constructor builds one FilterOption for each
 * FilterOption.Type constant and shows them through an OptionAdapter that is given this view.
 * selectedPosition and listener are public fields that other code sets and reads.
 */
package com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import picker.FilterOption;
import picker.FilterListener;
import picker.OptionAdapter;


/** Horizontal row of the editor's filter tiles; a tap sets the renderer's filter (ActionClickListener 3). */
public class MovieFilterView extends RecyclerView {
    public int selectedPosition;
    public FilterListener listener;
    public final OptionAdapter adapter;

    public MovieFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ArrayList options = new ArrayList();
        // values() returns the constants in declaration order, so each tile's position equals its
        // type's ordinal.
        for (FilterOption.Type type : FilterOption.Type.values()) {
            options.add(new FilterOption(type));
        }
        adapter = new OptionAdapter(this, options);
        // false keeps the row left to right instead of reversing it.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(adapter);
    }
}
