/*
 * Holds the delete, edit and image views of one selected-photo row. MediaAdapter2's type 1 loads
 * the photo into it, sets both button listeners, and shows or hides the edit button by API level.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;

import recycler.ItemHolder;

public final class SelectedPhotoViewHolder extends ItemHolder {

    public final ImageView deleteButton;
    public final ImageView editButton;
    public final ImageView imageView;

    public SelectedPhotoViewHolder(View view) {
        super(view);
        this.deleteButton = (ImageView) view.findViewById(R.id.iv_delete);

        this.editButton = (ImageView) view.findViewById(R.id.iv_edit);

        this.imageView = (ImageView) view.findViewById(R.id.iv_listselectedimage);
    }
}
