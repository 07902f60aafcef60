package videoengine;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import movie.Movie;

import render.Renderer;
import scene.BasicScene;

/**
 * Stand-in for the animation engine: a main-thread clock that has the renderer draw the loaded
 * project every 40 ms for the sum of its scenes' durations, telling the listener when it starts
 * and ends. The music player is kept for the listener; a music error is logged and the clock goes on.
 */
public class Engine implements Runnable {
    public static final int EVENT_START = 1;
    public static final int EVENT_END = 2;

    public interface Listener {
        void onEngineEvent(int event);
    }

    public final MusicHolder musicPlayer;
    public Renderer renderer;
    public Movie project;
    public Listener eventListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long startedAt;

    public Engine(Context context) {
        this.musicPlayer = new MusicHolder(new MediaPlayer(), (mp, what, extra) -> {
            Log.w("Engine", "music error " + what + "/" + extra);
            return true;
        });
    }

    public void loadProject(Movie project) {
        this.project = project;
        if (renderer != null) {
            project.renderer = renderer;
            renderer.attachProject(project);
        }
    }

    public long duration() {
        long total = 0;
        if (project != null && project.segments != null) {
            for (Object scene : project.segments) {
                total += ((BasicScene) scene).duration;
            }
        }
        return total;
    }

    public void start() {
        startedAt = SystemClock.uptimeMillis();
        if (eventListener != null) {
            eventListener.onEngineEvent(EVENT_START);
        }
        handler.post(this);
    }

    @Override
    public void run() {
        long position = Math.min(SystemClock.uptimeMillis() - startedAt, duration());
        renderer.drawFrame(position);
        if (position < duration()) {
            handler.postDelayed(this, 40);
            return;
        }
        if (eventListener != null) {
            eventListener.onEngineEvent(EVENT_END);
        }
    }
}
