package app.tasks;

import android.view.View;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.SongWave.MusicListActivity;

/**
 * Click listener whose action is chosen by mode. Mode 1 restarts playback from position 0, mode 0
 * moves the playing song 5 s on and any other mode 5 s back.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int mode;
    public final MusicListActivity activity;

    public ClickHandler(MusicListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(mode){
            case 0:
                activity.getClass();
                activity.seekBy(5000);
                break;
            case 1:
                activity.getClass();
                activity.playFrom(0);
                break;
            default:
                activity.getClass();
                activity.seekBy(-5000);
        }
    }
}
