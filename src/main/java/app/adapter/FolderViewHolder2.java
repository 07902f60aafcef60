/*
 * Holds the thumbnail and check-mark views of one folder image row. FolderAdapter sets both on
 * bind, and PhotoClickListener makes the check mark visible on a tap.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;

import recycler.ItemHolder;

public final class FolderViewHolder2 extends ItemHolder {
    public final ImageView thumbnail;
    public final RelativeLayout checkView;

    public FolderViewHolder2(View view) {
        super(view);
        this.thumbnail = (ImageView) view.findViewById(R.id.iv_singlefolderimage);
        this.checkView = (RelativeLayout) view.findViewById(R.id.image_check);
    }
}
