package androidx.activity.result;

import android.media.MediaPlayer;

/**
 * Stand-in for the animation engine's music holder: the MediaPlayer in k and the error listener,
 * already set on it, in l.
 */
public final class d_2 {
    public final Object k;
    public final Object l;

    public d_2(MediaPlayer player, MediaPlayer.OnErrorListener errorListener) {
        this.k = player;
        this.l = errorListener;
        player.setOnErrorListener(errorListener);
    }
}
