/*
 * Work posted to the song editor's handler, with the job fixed by kind. 0 and 1 mark the start or
 * end marker visible at full opacity. 2 refreshes the start and end time fields and reposts the
 * activity's timerRunnable. Any other kind calls updateDisplay.
 */
package app.audio.editor;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.AddSong.SongListActivity;

public final class UiUpdateRunnable implements Runnable {

    public final int kind;
    public final SongListActivity activity;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.activity.startVisible = true;
                this.activity.startMarker.setAlpha(1.0F);
                break;
            case 1:
                this.activity.endVisible = true;
                this.activity.endMarker.setAlpha(1.0F);
                break;
            case 2:
                // A field is rewritten only when its position changed since it was last shown and
                // the user is not editing it. WaveformReadyRunnable sets lastDisplayedStartPos to
                // -1, which forces the first refresh.
                if (this.activity.startPos != this.activity.lastDisplayedStartPos && !this.activity.startText.hasFocus()) {
                    this.activity.startText.setText(this.activity.formatTime(this.activity.startPos));
                    this.activity.lastDisplayedStartPos = this.activity.startPos;
                }

                if (this.activity.endPos != this.activity.lastDisplayedEndPos && !this.activity.endText.hasFocus()) {
                    this.activity.endText.setText(this.activity.formatTime(this.activity.endPos));
                    this.activity.lastDisplayedEndPos = this.activity.endPos;
                }

                // Reposts timerRunnable 100 ms later, which keeps the periodic refresh going after
                // each pass.
                this.activity.handler.postDelayed(this.activity.timerRunnable, 100L);
                break;
            default:
                int state = SongListActivity.sharedState;
                this.activity.updateDisplay();
        }

    }

    public UiUpdateRunnable(SongListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
