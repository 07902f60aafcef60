package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import imaging.ImageScaleType;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Stand-in for GPUImage's GPUImageView (no GL renderer): a View that draws the set picture through
 * the set filter on a Canvas. CENTER_CROP fills the view; without a scale type the picture fits inside.
 */
public class GPUImageView extends View {
    private Bitmap image;
    private GPUImageFilter filter = new GPUImageFilter();
    private ImageScaleType scaleType;

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleType(ImageScaleType scaleType) {
        this.scaleType = scaleType;
        invalidate();
    }

    public void setImage(Bitmap image) {
        this.image = image;
        invalidate();
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
        invalidate();
    }

    /** The picture as shown, at the view's size. */
    public Bitmap capture() {
        Bitmap shot = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(shot));
        return shot;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null) {
            return;
        }
        int w = getWidth(), h = getHeight(), iw = image.getWidth(), ih = image.getHeight();
        Rect src = new Rect(0, 0, iw, ih);
        RectF dst = new RectF(0, 0, w, h);
        if (scaleType == ImageScaleType.CENTER_CROP) {
            if ((long) iw * h > (long) ih * w) {
                src.inset((iw - ih * w / h) / 2, 0);
            } else {
                src.inset(0, (ih - iw * h / w) / 2);
            }
        } else {
            float scale = Math.min((float) w / iw, (float) h / ih);
            dst.inset((w - iw * scale) / 2, (h - ih * scale) / 2);
        }
        filter.draw(canvas, image, src, dst);
    }
}
