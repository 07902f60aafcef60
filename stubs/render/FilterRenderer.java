package render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import movie.Movie;

import java.util.ArrayList;

import app.image.ImageRequest;
import filter.MovieFilter;
import picker.TransferType;
import movie.MovieFactory;

/**
 * Stands in for the slideshow library's GL renderer: draws the movie at a time with Canvas,
 * the current photo, the transition into the next one, the filter and the frame on top.
 */
public class FilterRenderer {
    public static final int SIZE = 320;
    public final Object filterLock = new Object();
    public MovieFilter currentFilter;
    public Bitmap frame;
    public Movie movie;
    public View view;
    public final Bitmap output = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);

    public void prepare() {
        draw(0);
    }

    public void draw(int ms) {
        drawFrame(output, ms);
        if (view != null) {
            view.postInvalidate();
        }
    }

    public void drawFrame(Bitmap target, int ms) {
        Canvas canvas = new Canvas(target);
        canvas.drawColor(0xFF000000);
        ArrayList photos = movie.photos;
        int count = photos.size();
        int index = Math.min(ms / MovieFactory.PHOTO_MS, count - 1);
        int into = ms - index * MovieFactory.PHOTO_MS - (MovieFactory.PHOTO_MS - MovieFactory.TRANSFER_MS);
        TransferType transfer = movie.transfer;
        float f = into > 0 && index < count - 1 && transfer != null && transfer != TransferType.NONE
                ? into / (float) MovieFactory.TRANSFER_MS : 0;
        MovieFilter filter;
        synchronized (filterLock) {
            filter = currentFilter;
        }
        drawPhoto(canvas, (ImageRequest) photos.get(index), filter, null, 1);
        if (f > 0) {
            drawPhoto(canvas, (ImageRequest) photos.get(index + 1), filter, transfer, f);
        }
        if (frame != null) {
            canvas.drawBitmap(frame, null, new Rect(0, 0, target.getWidth(), target.getHeight()), null);
        }
    }

    private static void drawPhoto(Canvas canvas, ImageRequest photo, MovieFilter filter, TransferType transfer, float f) {
        Bitmap bitmap = photo.bitmap;
        if (bitmap == null) {
            return;
        }
        float w = canvas.getWidth(), h = canvas.getHeight();
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        if (filter != null) {
            paint.setColorFilter(filter.colorFilter());
        }
        RectF dst = new RectF(0, 0, w, h);
        canvas.save();
        if (transfer == TransferType.FADE) {
            paint.setAlpha((int) (255 * f));
        } else if (transfer == TransferType.SLIDE_LEFT) {
            dst.offset((1 - f) * w, 0);
        } else if (transfer == TransferType.SLIDE_UP) {
            dst.offset(0, (1 - f) * h);
        } else if (transfer == TransferType.ZOOM) {
            dst.inset(w * (1 - f) / 2, h * (1 - f) / 2);
        } else if (transfer == TransferType.WIPE) {
            canvas.clipRect(0, 0, w * f, h);
        }
        canvas.drawBitmap(bitmap, null, dst, paint);
        canvas.restore();
    }
}
