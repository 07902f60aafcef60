/*
 * Holds the check box and song-name text of one song row, looked up once when the holder is
 * constructed, so later binding reuses them without searching the row view again.
 */
package app.audio.editor;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;

import recycler.ItemHolder;

public final class MusicViewHolder extends ItemHolder {

    public final CheckBox checkBox;
    public final TextView songName;

    public MusicViewHolder(View view) {
        super(view);
        this.checkBox = (CheckBox) view.findViewById(R.id.radioMusicName);
        this.songName = (TextView) view.findViewById(R.id.tv_song_name);
    }
}
