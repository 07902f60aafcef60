/*
 * Plays a slideshow movie. setMovie binds a movie and its renderer, and prepare then requests
 * every source photo with this player as the image callback. Once each photo has either loaded or
 * failed, the counts go to MultiTypeHelper type 4. After notifyPrepared, start posts a tick to the
 * main-thread handler that redraws and reposts itself, and pause and stop remove that tick. The
 * tick, start and seekTo share position and startedAt, so playback resumes where it left off. An
 * optional looping MediaPlayer follows start, pause and seek.
 */
package movie;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;

import app.image.ImageCallback;
import app.image.ImageRequest;
import app.image.TaskRunnable;
import app.toolbar.MultiTypeHelper;
import player.PlayerListener;
import render.FilterRenderer;
import state.AppState;

/**
 * The slideshow's player: loads the movie's photos, then plays the movie
 * in a loop on the main thread, drawing each tick with the renderer, with music beside it.
 * state: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused.
 */
public class MoviePlayer implements ImageCallback {
    /**
     * This gives about 25 redraws a second.
     */
    private static final int TICK_MS = 40;
    public int state;
    public PlayerListener listener;
    public final FilterRenderer renderer;
    public Movie movie;
    public MediaPlayer music;
    public int position;
    private long startedAt;
    private int loaded;
    private ArrayList failed;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Elapsed time wraps at the duration, so the movie loops: with 3 segments (6000 ms)
            // and 7500 ms elapsed, the position is 1500.
            position = (int) ((SystemClock.uptimeMillis() - startedAt) % duration());
            AppState.progress = position;
            renderer.draw(position);
            handler.postDelayed(this, TICK_MS);
        }
    };

    public MoviePlayer(FilterRenderer renderer) {
        this.renderer = renderer;
    }

    /**
     * Each segment counts as PHOTO_MS whatever value it stores. The floor of 1 keeps the modulo in
     * the tick and in seekTo from dividing by zero on an empty movie.
     */
    public int duration() {
        return Math.max(1, movie.segments.size() * MovieFactory.PHOTO_MS);
    }

    /**
     * This drops back to idle, so a new movie must be prepared again before start does anything.
     */
    public void setMovie(Movie movie) {
        this.movie = movie;
        renderer.movie = movie;
        setState(0);
    }

    /**
     * Prepares a looping player synchronously. If any step throws, that player is released and
     * null is passed on, which still releases and clears the current music.
     */
    public void setMusic(Context context, String path) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setLooping(true);
            player.prepare();
        } catch (Exception e) {
            Log.e("PhotoMoviePlayer", "music " + path, e);
            player.release();
            player = null;
        }
        setMusic(player);
    }

    /**
     * Releases the previous player before replacing it, so this class owns the MediaPlayer it
     * holds.
     */
    public void setMusic(MediaPlayer player) {
        if (music != null) {
            music.release();
        }
        music = player;
    }

    public void setState(int state) {
        this.state = state;
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    /**
     * Entry point for the loading outcome: it moves to prepared, rewinds and draws frame 0 through
     * seekTo, then reports the counts.
     */
    public static void notifyPrepared(MoviePlayer player, int loaded, int total) {
        player.setState(2);
        player.seekTo(0);
        if (player.listener != null) {
            player.listener.onPrepared(loaded, total);
        }
    }

    /** Loads every photo of the movie; the outcome goes to MultiTypeHelper.onLoaded. */
    public void prepare() {
        // The counters restart so that a repeated prepare counts only this round's replies.
        setState(1);
        loaded = 0;
        failed = new ArrayList();
        ArrayList photos = movie.photos;
        for (int i = 0; i < photos.size(); i++) {
            ImageRequest photo = (ImageRequest) photos.get(i);
            if (photo.currentState == -1) {
                // request() reloads a failed photo without a callback: reload it for this player.
                ImageRequest.executor.submit(new TaskRunnable(photo, 0, this));
            } else {
                photo.request(4, this);
            }
        }
    }

    /**
     * Progress counts failures as done: with 4 photos, 2 loaded and 1 failed, it reports 0.75. The
     * handoff happens only when every photo has replied, so a photo that never replies keeps the
     * player preparing.
     */
    private void onPhotoDone() {
        Movie source = movie.source;
        if (listener != null) {
            listener.onPreparing((loaded + failed.size()) / (float) source.photoCount());
        }
        if (loaded + failed.size() == source.photoCount()) {
            new MultiTypeHelper(4, this).onLoaded(source, loaded, failed);
        }
    }

    @Override
    public void onBitmapReady(ImageRequest request, Bitmap bitmap) {
        loaded++;
        onPhotoDone();
    }

    @Override
    public void onFailed(ImageRequest request) {
        failed.add(request);
        onPhotoDone();
    }

    /**
     * Intermediate request states are not used here.
     */
    @Override
    public void onStateReady(ImageRequest request) {
    }

    public void start() {
        // Requires at least prepared and not already playing, so a second start never posts a
        // second tick.
        if (state < 2 || state == 3) {
            return;
        }
        // Backdating the start by the current position makes the tick resume from the paused or
        // seeked frame.
        startedAt = SystemClock.uptimeMillis() - position;
        setState(3);
        if (music != null) {
            music.start();
        }
        handler.post(tick);
    }

    public void play() {
        start();
    }

    public void pause() {
        if (state != 3) {
            return;
        }
        // The position stays as it was, so start continues from here.
        handler.removeCallbacks(tick);
        setState(4);
        if (music != null) {
            music.pause();
        }
    }

    /**
     * Unlike pause, the state falls to prepared, not paused, and an idle or preparing player keeps
     * its state. The position is kept.
     */
    public void stop() {
        handler.removeCallbacks(tick);
        if (state >= 2) {
            setState(2);
        }
        if (music != null) {
            music.pause();
        }
    }

    public void seekTo(int ms) {
        // Wraps the target into the movie: 6500 ms in a 6000 ms movie lands at 500. Resetting
        // startedAt keeps a running tick in step with the new position.
        position = ms % duration();
        startedAt = SystemClock.uptimeMillis() - position;
        if (music != null) {
            music.seekTo(position);
        }
        if (listener != null) {
            listener.onPositionChanged(position);
        }
        renderer.draw(position);
    }
}
