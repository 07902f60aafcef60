package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Stand-in for GPUImage's filter base: instead of a shader, it draws the picture on a Canvas
 * through its colour matrix (identity unless a filter sets it).
 */
public class GPUImageFilter {
    public final ColorMatrix matrix = new ColorMatrix();

    public void draw(Canvas canvas, Bitmap image, Rect src, RectF dst) {
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        canvas.drawBitmap(image, src, dst, paint);
    }
}
