package animation;

import android.app.Activity;
import android.view.View;

import render.Renderer;
import scene.BasicScene;

/**
 * Stand-in for the animation engine's surface renderer: instead of a GL surface it applies the
 * scene playing at the given time to the view tagged "text" of the activity's window.
 */
public class RendererSurface extends Renderer {
    @Override
    public void drawFrame(long timeMs) {
        View view = ((Activity) engineReference).getWindow().getDecorView().findViewWithTag("text");
        if (view == null || project == null || project.segments == null) {
            return;
        }
        long start = 0;
        for (Object item : project.segments) {
            BasicScene scene = (BasicScene) item;
            if (timeMs <= start + scene.duration) {
                scene.apply(view, bounds, scene.duration == 0 ? 1f : (timeMs - start) / (float) scene.duration);
                return;
            }
            start += scene.duration;
        }
    }
}
