package videoengine;

import android.media.MediaPlayer;

/**
 * Stand-in for the animation engine's music holder: the MediaPlayer and the error listener that
 * is already set on it.
 */
public final class MusicHolder {
    public final MediaPlayer player;
    public final MediaPlayer.OnErrorListener errorListener;

    public MusicHolder(MediaPlayer player, MediaPlayer.OnErrorListener errorListener) {
        this.player = player;
        this.errorListener = errorListener;
        player.setOnErrorListener(errorListener);
    }
}
