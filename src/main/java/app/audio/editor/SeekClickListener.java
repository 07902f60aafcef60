/*
 * Handles clicks on the song editor screen, with the action fixed by kind. 0 moves forward 5000 ms
 * and 2 moves back 5000 ms, in both cases clamped to the play range. 1 starts playback from
 * startPos, 3 saves, and any other kind acts as back. While nothing is playing, the forward and
 * back buttons instead focus the end or start marker.
 */
package app.audio.editor;

import android.view.View;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.AddSong.SongListActivity;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.ApplicationClass;

public final class SeekClickListener implements View.OnClickListener {

    public final int kind;
    public final SongListActivity activity;


    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                if (this.activity.isPlaying) {
                    // Clamped to playEndMsec. For example, position 12000 with playEndMsec 15000
                    // gives 17000, which is cut to 15000.
                    int forwardPosition = this.activity.player.getCurrentPosition() + 5000;
                    int playEnd = this.activity.playEndMsec;
                    this.activity.player.seekTo(forwardPosition > playEnd ? playEnd : forwardPosition);
                } else {
                    this.activity.endMarker.requestFocus();
                    this.activity.markerFocus(this.activity.endMarker);
                }
                break;
            case 1:
                this.activity.onPlay(this.activity.startPos);
                break;
            case 2:
                if (this.activity.isPlaying) {
                    // Clamped to playStartMsec. For example, position 7000 with playStartMsec 4000
                    // gives 2000, which is raised to 4000.
                    int rewindPosition = this.activity.player.getCurrentPosition() - 5000;
                    int playStart = this.activity.playStartMsec;
                    this.activity.player.seekTo(rewindPosition < playStart ? playStart : rewindPosition);
                } else {
                    this.activity.startMarker.requestFocus();
                    this.activity.markerFocus(this.activity.startMarker);
                }
                break;
            case 3:
                int state = SongListActivity.sharedState;

                this.activity.onSave();
                ApplicationClass.applicationInstance.getClass();
                break;
            default:
                this.activity.onBackPressed();
        }

    }

    public SeekClickListener(SongListActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }
}
