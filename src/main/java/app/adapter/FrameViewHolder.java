/*
 * Holds one frame row's views, found by id once: the frame preview image, and the check icon that
 * MediaAdapter shows only on the selected frame.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;

import recycler.ItemHolder;

public class FrameViewHolder extends ItemHolder {
    public final ImageView previewImage;
    public final ImageView checkIcon;

    public FrameViewHolder(View view) {
        super(view);
        this.previewImage = (ImageView) view.findViewById(R.id.iv_framevideo);
        this.checkIcon = (ImageView) view.findViewById(R.id.frame_check);
    }
}
