/*
 * Ties the editor's play controls to a MoviePlayer. pause, resume and stop set playing, drive the
 * player, and cancel or post the MultiTask 3 ticker on the main-thread handler.
 */
package app.player;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

import app.tasks.MultiTask;
import movie.MoviePlayer;

/**
 * Keeps the editor's progress bar with the preview: while playing, MultiTask 3 copies the
 * player's position to the bar every 500 ms.
 */
public class ProgressController {
    public static ProgressController instance;
    public static ProgressController active;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final MoviePlayer player;
    public int progress;
    public boolean playing;
    private final MultiTask ticker = new MultiTask(3, this);

    public ProgressController(MoviePlayer player) {
        this.player = player;
        // Each new controller overwrites both static references, so they point at the latest one.
        instance = active = this;
    }

    public static String formatProgress(int ms) {
        int seconds = ms / 1000;
        // For example, 125000 ms is 125 s, printed as 02:05; minutes are not capped at 59.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public void pause() {
        playing = false;
        player.pause();
        handler.removeCallbacks(ticker);
    }

    public void resume() {
        playing = true;
        player.start();
        // Removing first keeps a repeated resume from queueing the ticker twice.
        handler.removeCallbacks(ticker);
        handler.post(ticker);
    }

    public void stop() {
        playing = false;
        player.stop();
        handler.removeCallbacks(ticker);
    }

    public void seekTo(int ms) {
        player.seekTo(ms);
    }
}
