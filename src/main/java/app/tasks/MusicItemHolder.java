/*
 * View holder for a music list row; it looks up the check box and song name views once, when the
 * row view is created.
 */
package app.tasks;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import recycler.ItemHolder;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;

public final class MusicItemHolder extends ItemHolder {
    public final CheckBox checkBox;
    public final TextView songName;

    public MusicItemHolder(View view) {
        super(view);
        this.checkBox = view.findViewById(R.id.radioMusicName);
        this.songName = view.findViewById(R.id.tv_song_name);
    }
}
