package app.playback;

/**
 * When playback last came to its end (System.currentTimeMillis).
 */
public final class PlaybackState {
    public static long completionTime;

    private PlaybackState() {
    }
}
