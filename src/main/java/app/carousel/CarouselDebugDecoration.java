/*
 * Draws one vertical line over a carousel RecyclerView for each keyline entry in items, at that
 * entry's location. The stroke width is re-read from a dimension resource on each draw, and the
 * colour comes from a blend whose fraction is zero. items starts as an empty unmodifiable list, so
 * nothing is drawn until the field is replaced.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;

import recycler.ListDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends ListDecoration {

    public final Paint debugPaint;
    public List items;

    public CarouselDebugDecoration() {
        Paint paint = new Paint();
        debugPaint = paint;
        items = Collections.unmodifiableList(new ArrayList());
        paint.setStrokeWidth(5.0F);
        // This width and colour last only until the first onDraw, which sets both again.
        paint.setColor(-65281);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
        debugPaint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        // An empty items list draws nothing, though the stroke width is still updated.
        for (KeylineEntry item : (List<KeylineEntry>) items) {
            // Blend magenta toward blue; the fraction is fixed at zero.
            float fraction = 0.0F;
            float inverse = 1.0F - fraction;
            float alpha = Color.alpha(-16776961) * fraction + Color.alpha(-65281) * inverse;
            float red = Color.red(-16776961) * fraction + Color.red(-65281) * inverse;
            float green = Color.green(-16776961) * fraction + Color.green(-65281) * inverse;
            float blue = Color.blue(-16776961) * fraction + Color.blue(-65281) * inverse;
            // With the fraction at 0 every channel takes the start colour's full value, so the
            // paint is exactly that colour on each pass.
            debugPaint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            // The layout manager must be a CarouselLayoutManager, or these casts throw
            // ClassCastException; the line's ends are re-read from it for every entry.
            float top = ((CarouselLayoutManager) recyclerView.getLayoutManager()).E();
            CarouselLayoutManager layoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
            canvas.drawLine(item.location, top, item.location, layoutManager.o - layoutManager.B(), debugPaint);
        }
    }
}
