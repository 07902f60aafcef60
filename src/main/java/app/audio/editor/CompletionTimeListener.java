/*
 * Handles a MediaPlayer's end of playback in one of two ways chosen by kind. Kind 0 logs and
 * stores the current wall-clock time in PlaybackState.completionTime, and any other kind only
 * logs. Every method locks the listener instance.
 */
package app.audio.editor;

import android.media.MediaPlayer;
import android.util.Log;

import app.playback.PlaybackState;

public final class CompletionTimeListener implements MediaPlayer.OnCompletionListener {

    /**
     * Read on each completion; 0 selects recordTimestamp, and every other value selects
     * logCompletion.
     */
    public final int kind;

    private synchronized void recordTimestamp() {
        Log.i("Ringdroid", "Got callback");
        PlaybackState.completionTime = System.currentTimeMillis();
    }

    private synchronized void logCompletion() {
        Log.i("Ringdroid", "Got callback");
        System.currentTimeMillis();
    }

    public CompletionTimeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final synchronized void onCompletion(MediaPlayer player) {
        switch (this.kind) {
            case 0:
                this.recordTimestamp();
                break;
            default:
                this.logCompletion();
        }

    }
}
