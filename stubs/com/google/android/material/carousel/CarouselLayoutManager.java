package com.google.android.material.carousel;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the material carousel layout manager: lays the items out in one row from the left
 * padding. o is the list height at the last layout, E() the top and B() the bottom padding.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public int o;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        o = getHeight();
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        for (int i = 0; i < state.getItemCount() && left < getWidth() - getPaddingRight(); i++) {
            View item = recycler.getViewForPosition(i);
            addView(item);
            measureChildWithMargins(item, 0, 0);
            int width = getDecoratedMeasuredWidth(item);
            layoutDecoratedWithMargins(item, left, E(), left + width, E() + getDecoratedMeasuredHeight(item));
            left += width;
        }
    }

    public final int E() {
        return getPaddingTop();
    }

    public final int B() {
        return getPaddingBottom();
    }
}
