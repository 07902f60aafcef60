/*
 * Runs on the UI thread after FileLoadThread has decoded a file for SongListActivity. Kind 0 gives
 * the decoded file to the waveform view, clears its zoom-dependent cache, and resets the editor's
 * scroll and selection state so the whole file is selected. It then refreshes the display and
 * starts playback if playOnLoad is set. Any other kind only logs a read error.
 */
package app.audio.editor;

import android.util.Log;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.AddSong.SongListActivity;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.AddSong.WaveformView;

public final class WaveformReadyRunnable implements Runnable {

    public final int kind;
    public final FileLoadThread owner;

    public WaveformReadyRunnable(FileLoadThread instance, int kind) {
        this.kind = kind;
        this.owner = instance;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SongListActivity songListActivity = (SongListActivity) this.owner.target;
                songListActivity.waveformView.setSoundFile(songListActivity.soundFile);
                // Reset the cached heights and rescale the timecode text for the screen density
                WaveformView waveformView = songListActivity.waveformView;
                float density = songListActivity.density;
                // Clearing heightsAtZoomLevel drops heights computed for a previous file.
                waveformView.heightsAtZoomLevel = null;
                waveformView.density = density;
                // Timecode text is 12 units scaled by density; for example, density 2.0 gives a
                // text size of 24.
                waveformView.timecodePaint.setTextSize((int) (density * 12.0F));
                waveformView.invalidate();
                // maxPos is the waveform's length in pixels at the current zoom level and bounds
                // both markers.
                songListActivity.maxPos = songListActivity.waveformView.lengthsByZoomLevel[songListActivity.waveformView.zoomLevel];
                // -1 differs from any nonnegative position, so UiUpdateRunnable's next pass
                // rewrites both time fields.
                songListActivity.lastDisplayedStartPos = -1;
                songListActivity.lastDisplayedEndPos = -1;
                songListActivity.touchDragging = false;
                songListActivity.offset = 0;
                songListActivity.offsetGoal = 0;
                songListActivity.flingVelocity = 0;
                songListActivity.startPos = songListActivity.waveformView.secondsToPixels(0.0D);
                songListActivity.endPos = songListActivity.waveformView.secondsToPixels(songListActivity.maxPos);
                // Caps endPos at maxPos so the selection never extends past the end of the
                // waveform.
                if (songListActivity.endPos > songListActivity.maxPos) {
                    songListActivity.endPos = songListActivity.maxPos;
                }

                songListActivity.updateDisplay();
                // With playOnLoad set, playback starts at the beginning of the new selection right
                // after the display is updated.
                if (songListActivity.playOnLoad) {
                    songListActivity.onPlay(songListActivity.startPos);
                }
                return;
            default:
                Log.i("Ringdroid", "Error Reading File");
                return;
        }
    }
}
