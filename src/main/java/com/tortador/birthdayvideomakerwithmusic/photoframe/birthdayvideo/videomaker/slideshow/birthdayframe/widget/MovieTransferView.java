/*
 * A horizontal RecyclerView of transition tiles. The constructor builds one TransferOption for
 * each TransferType constant and shows them through an OptionAdapter that is given this view.
 * selectedPosition and listener are public fields that other code sets and reads.
 */
package com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import picker.TransferOption;
import picker.TransferListener;
import picker.OptionAdapter;
import picker.TransferType;

/** Horizontal row of the editor's transition tiles; a tap rebuilds the movie with it (ActionClickListener default). */
public class MovieTransferView extends RecyclerView {
    public int selectedPosition;
    public TransferListener listener;
    public final OptionAdapter adapter;

    public MovieTransferView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ArrayList options = new ArrayList();
        // Tiles follow the declaration order of TransferType, so a tile's position is its type's
        // ordinal.
        for (TransferType type : TransferType.values()) {
            options.add(new TransferOption(type));
        }
        adapter = new OptionAdapter(this, options);
        // false keeps the row left to right.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(adapter);
    }
}
