/*
 * Draws the picture through the parent filter and then paints a radial gradient over the same
 * rectangle. The gradient is clear from the centre out to 40% of half the diagonal, then darkens
 * to black at an alpha of 255 × strength at the corners.
 */
package filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Darkens the picture towards its corners; strength 0 leaves it as it is, 1 turns the corners black.
 */
public class VignetteFilter extends GPUImageFilter {
    private final float strength;

    public VignetteFilter(float strength) {
        this.strength = strength;
    }

    @Override
    public void draw(Canvas canvas, Bitmap image, Rect src, RectF dst) {
        super.draw(canvas, image, src, dst);
        // Half the diagonal makes the gradient end exactly at the corners. A 300 by 400 rectangle
        // gives a radius of 250.
        float radius = (float) Math.hypot(dst.width(), dst.height()) / 2;
        Paint shade = new Paint();
        shade.setShader(new RadialGradient(dst.centerX(), dst.centerY(), radius,
                new int[]{Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(Math.round(255 * strength), 0, 0, 0)},
                new float[]{0, .4f, 1}, Shader.TileMode.CLAMP));
        // The shade is drawn over the destination rectangle after the image, so it darkens what
        // super drew.
        canvas.drawRect(dst, shade);
    }
}
