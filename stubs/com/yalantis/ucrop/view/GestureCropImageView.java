package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for uCrop's GestureCropImageView: an ImageView whose image matrix gestures scale and
 * move. C holds the running double-tap zoom.
 */
public class GestureCropImageView extends ImageView {
    public Runnable C;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public float getCurrentScale() {
        float[] values = new float[9];
        getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public float getMaxScale() {
        return 4.0F;
    }

    /** A double tap doubles the scale. */
    public float getDoubleTapTargetScale() {
        return getCurrentScale() * 2;
    }

    /** Moves the image by dx, dy. */
    public void c(float dx, float dy) {
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }
}
