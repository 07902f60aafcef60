/*
 * Holds the image and cancel views of one single selected-image row. On each bind, MediaAdapter2's
 * default view type fills the image with a Glide load and sets a cancel listener.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;

import recycler.ItemHolder;

public final class SingleImageViewHolder extends ItemHolder {

    public final ImageView imageView;
    public final ImageView cancelButton;

    public SingleImageViewHolder(View view) {
        super(view);
        this.imageView = (ImageView) view.findViewById(R.id.iv_single_selectedimage);

        this.cancelButton = (ImageView) view.findViewById(R.id.iv_cancel);
    }
}
