package app.listeners;

import android.view.View;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityRawMusic;

/**
 * Handles the play-area buttons, chosen by action code.
 */
public final class RawMusicClickListener implements View.OnClickListener {

    public final int action;
    public final ActivityRawMusic music;

    public RawMusicClickListener(ActivityRawMusic music, int action) {
        this.action = action;
        this.music = music;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                music.getClass();
                throw null;
            case 1:
                music.getClass();
                // Playback always starts at position 0, not where it last stopped.
                music.startPlayback(0);
                return;
            default:
                music.getClass();
                throw null;
        }
    }
}
