package render;

import android.graphics.Rect;

import movie.Movie;

/**
 * Stand-in for the animation engine's renderer: draws a project at a time within its bounds.
 * engineReference is the activity whose window it draws on.
 */
public abstract class Renderer {
    public final Rect bounds = new Rect();
    public Object engineReference;
    public Movie project;

    public void setBounds(int left, int top, int right, int bottom) {
        bounds.set(left, top, right, bottom);
    }

    public void attachProject(Movie project) {
        this.project = project;
    }

    public abstract void drawFrame(long timeMs);
}
