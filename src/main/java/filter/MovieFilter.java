package filter;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;

/** A colour filter of the slideshow, given as a 4x5 colour matrix. */
public class MovieFilter {
    public final float[] matrix;

    public MovieFilter(float[] matrix) {
        this.matrix = matrix;
    }

    public ColorFilter colorFilter() {
        return new ColorMatrixColorFilter(matrix);
    }

    static float[] scale(float r, float g, float b, float offset) {
        return new float[]{r, 0, 0, 0, offset, 0, g, 0, 0, offset, 0, 0, b, 0, offset, 0, 0, 0, 1, 0};
    }
}
