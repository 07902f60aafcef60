/*
 * Confirms a video deletion: deletes the file, drops the row at the stored position from
 * MediaAdapter2's list and notifies its observers, shows the shared empty view once the list is
 * empty, then closes the prompt.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityMyVideo;

import recycler.AdapterObservers;

import java.io.File;

public class DeleteClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final File file;
    public final int position;
    public final MediaAdapter2 owner;

    public DeleteClickListener(MediaAdapter2 mediaAdapter2, File file, int i, Dialog dialog) {
        this.owner = mediaAdapter2;
        this.file = file;
        this.position = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.file.delete();
        int i = this.position;
        MediaAdapter2 mediaAdapter2 = this.owner;
        // The position must still be within items, or remove throws IndexOutOfBoundsException.
        mediaAdapter2.items.remove(i);
        AdapterObservers observers = mediaAdapter2.observers;
        observers.notifyItemRemoved(i);
        int size = mediaAdapter2.items.size();
        // Rebinding from i to the end refreshes later rows, whose listeners hold the positions
        // they were built with; removing row 1 of 4 rebinds from row 1 on.
        observers.notifyItemRangeChanged(i, size);
        // When the last row is removed, the shared empty view is shown.
        if (mediaAdapter2.items.size() == 0) {
            ActivityMyVideo.emptyView.setVisibility(View.VISIBLE);
        }
        this.dialog.dismiss();
    }
}
