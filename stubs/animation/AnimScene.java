package animation;

import android.graphics.Rect;
import android.view.View;

import scene.BasicScene;

/**
 * Stand-in for the animation library's animated scene: the view fades in during the first fifth,
 * then pulses and sways up and down within a tenth of the bounds' height.
 */
public class AnimScene extends BasicScene {
    @Override
    public void apply(View view, Rect bounds, float progress) {
        double wave = Math.sin(progress * 8 * Math.PI);
        view.setAlpha(Math.min(1f, progress * 5));
        view.setScaleX((float) (1 + 0.15 * wave));
        view.setScaleY((float) (1 + 0.15 * wave));
        view.setTranslationY((float) (bounds.height() * 0.1 * wave));
    }
}
