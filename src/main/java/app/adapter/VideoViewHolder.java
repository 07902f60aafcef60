/*
 * Takes a video row's root LinearLayout and five child views from a SevenParts binding, casting
 * each binding field to its widget type once when the holder is made.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.SevenParts;

import recycler.ItemHolder;

public final class VideoViewHolder extends ItemHolder {
    public final TextView labelView;
    public final ImageView thumbnailView;
    public final ImageView iconView;
    public final ImageView badgeView;
    public final ImageView overlayView;

    public VideoViewHolder(SevenParts binding) {
        super((LinearLayout) binding.j);
        labelView = (TextView) binding.l;
        thumbnailView = (ImageView) binding.n;
        iconView = (ImageView) binding.m;
        badgeView = (ImageView) binding.k;
        overlayView = (ImageView) binding.o;
    }
}
