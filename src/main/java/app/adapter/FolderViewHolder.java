/*
 * Holds one photo-folder row's views, found by id once when the holder is made: the folder name,
 * the check layout MediaAdapter shows on the selected folder, and the cover image.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;

import recycler.ItemHolder;

public class FolderViewHolder extends ItemHolder {
    public final TextView nameView;
    public final LinearLayout checkView;
    public final ImageView imageView;

    public FolderViewHolder(View view) {
        super(view);
        this.nameView = (TextView) view.findViewById(R.id.tv_folder);
        this.checkView = (LinearLayout) view.findViewById(R.id.folder_check);
        this.imageView = (ImageView) view.findViewById(R.id.iv_image);
    }
}
