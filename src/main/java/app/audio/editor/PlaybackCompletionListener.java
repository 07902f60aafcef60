/*
 * Forwards the end of MediaPlayer playback to SongListActivity.handlePause. The owner is stored as
 * ActivityBase but cast to SongListActivity on every completion, so any other owner throws
 * ClassCastException there.
 */
package app.audio.editor;

import app.toolbar.ActivityBase;
import android.media.MediaPlayer;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.AddSong.SongListActivity;

/**
 * Tells the song list screen when playback has completed.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public final ActivityBase owner;

    private synchronized void notifyPlaybackComplete() {
        ((SongListActivity) this.owner).handlePause();
    }

    public PlaybackCompletionListener(ActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final synchronized void onCompletion(MediaPlayer player) {
        this.notifyPlaybackComplete();
    }
}
