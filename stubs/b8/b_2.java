package b8;

import android.graphics.Matrix;
import android.os.SystemClock;

import com.yalantis.ucrop.view.GestureCropImageView;

/**
 * Stand-in for uCrop's zoom animation: over 250 ms scales the view's image from oldScale by
 * deltaScale about (x, y), posting itself until done.
 */
public final class b_2 implements Runnable {
    private final GestureCropImageView view;
    private final float oldScale;
    private final float deltaScale;
    private final float x;
    private final float y;
    private final long startTime = SystemClock.uptimeMillis();

    public b_2(GestureCropImageView view, float oldScale, float deltaScale, float x, float y) {
        this.view = view;
        this.oldScale = oldScale;
        this.deltaScale = deltaScale;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        float t = Math.min(1.0F, (SystemClock.uptimeMillis() - startTime) / 250.0F);
        float factor = (oldScale + deltaScale * t) / view.getCurrentScale();
        Matrix matrix = new Matrix(view.getImageMatrix());
        matrix.postScale(factor, factor, x, y);
        view.setImageMatrix(matrix);
        if (t < 1.0F) {
            view.post(this);
        }
    }
}
