package app.listeners;

import android.view.View;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityRawMusic;

/**
 * Handles the play-area buttons, chosen by action code: 0 moves the playing song 5 s on, 1 plays
 * it from the start, any other code moves it 5 s back.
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
                music.seekBy(5000);
                return;
            case 1:
                music.getClass();
                // Playback always starts at position 0, not where it last stopped.
                music.startPlayback(0);
                return;
            default:
                music.getClass();
                music.seekBy(-5000);
                return;
        }
    }
}
