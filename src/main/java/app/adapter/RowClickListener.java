package app.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityFont;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityImageSelection;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityVideoEditor;

import app.audio.editor.MusicListAdapter;
import app.listeners.DismissClickListener;
import recycler.ItemAdapter;

/**
 * Row clicks of the app's lists, chosen by kind: 1 opens a photo folder, 2 picks a font, 3 picks a
 * frame, 4 picks a filter, 5 asks before removing a reviewed photo, 6 removes a photo from the
 * picked strip, 7 to 9 check a song. owner must be the adapter of that kind.
 */
public final class RowClickListener implements View.OnClickListener {
    public final ItemAdapter owner;
    public final int position;
    public final int kind;

    public RowClickListener(ItemAdapter owner, int position, int kind) {
        this.owner = owner;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                MediaAdapter adapter = (MediaAdapter) owner;
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                ((ActivityImageSelection) adapter.context).showFolder(position);
                return;
            }
            case 2:
                ((ActivityFont) ((FontAdapter) owner).context).onFontSelected(position);
                return;
            case 3: {
                MediaAdapter adapter = (MediaAdapter) owner;
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                ((ActivityVideoEditor) adapter.context).onFrameSelected(position);
                return;
            }
            case 4: {
                FilterAdapter adapter = (FilterAdapter) owner;
                adapter.selectedIndex = String.valueOf(position);
                adapter.notifyDataSetChanged();
                adapter.listener.onFilterSelected(position);
                return;
            }
            case 5: {
                // Same dialog as a video's delete prompt; yes removes the photo (action 2).
                Dialog dialog = ActionClickListener.newDeleteDialog(((MediaAdapter2) owner).context);
                ((TextView) dialog.findViewById(R.id.delete_text)).setText(R.string.delete_photo_alert);
                dialog.findViewById(R.id.tv_yes).setOnClickListener(new ActionClickListener(owner, position, dialog, 2));
                dialog.findViewById(R.id.tv_no).setOnClickListener(new DismissClickListener(owner, 2, dialog));
                dialog.show();
                return;
            }
            case 6:
                ((ActivityImageSelection) ((MediaAdapter2) owner).context).removeSelected(position);
                return;
            default: {
                // 7, 8 and 9: the song lists keep one checked row.
                MusicListAdapter adapter = (MusicListAdapter) owner;
                adapter.selectedItems.clear();
                adapter.selectedItems.put(position, true);
                adapter.selectItem(position);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
