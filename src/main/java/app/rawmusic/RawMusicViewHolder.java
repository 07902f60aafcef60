/*
 * Row holder for the music list. It looks up the row's check box and song-name text once, when the
 * holder is created, so the two views are reused through its fields instead of being found again.
 */
package app.rawmusic;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import recycler.ItemHolder;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;

public final class RawMusicViewHolder extends ItemHolder {
    public final CheckBox checkBox;
    public final TextView songName;

    public RawMusicViewHolder(View itemView) {
        super(itemView);
        checkBox = (CheckBox) itemView.findViewById(R.id.radioMusicName);
        songName = (TextView) itemView.findViewById(R.id.tv_song_name);
    }
}
