/*
 * Records a tapped folder thumbnail as selected. It adds a MediaItem to ActivityImageSelection's
 * static list and sets the count label from that list's size. It then adds the path to
 * AppState.selectedImagePaths, refreshes the selected-items adapter and shows the tapped holder's
 * check mark.
 */
package app.adapter;

import android.view.View;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityImageSelection;

import model.MediaItem;
import state.AppState;

import java.util.ArrayList;

public final class PhotoClickListener implements View.OnClickListener {
    public final FolderAdapter adapter;
    public final String path;
    public final FolderViewHolder2 holder;

    public PhotoClickListener(FolderAdapter adapter, String path, FolderViewHolder2 holder) {
        this.adapter = adapter;
        this.path = path;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ActivityImageSelection.selectedImages.add(new MediaItem(this.path));
        // The label is set after the add, so it shows the new size. For example, it shows 3 after
        // the third add.
        ActivityImageSelection.selectedCountView.setText(String.valueOf(ActivityImageSelection.selectedImages.size()));
        ArrayList arrayList = AppState.selectedImagePaths;
        arrayList.add(this.path);
        ActivityImageSelection.selectedAdapter.notifyDataSetChanged();
        if (!this.adapter.selectedPaths.contains(this.path)) {
            this.adapter.selectedPaths.add(this.path);
        }
        this.holder.checkView.setVisibility(View.VISIBLE);
    }
}
