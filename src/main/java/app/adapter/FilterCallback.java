package app.adapter;

import android.graphics.ColorMatrix;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityPictureEditor;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Told which filter tile was chosen. The picture editor gets the tile's look on its picture.
 */
public interface FilterCallback {
    /**
     * The looks in the editor's tile order: saturation, red, green and blue gain, contrast, and
     * brightness added (0..255). The first, "Original", leaves the picture as it is.
     */
    float[][] LOOKS = {
            {1, 1, 1, 1, 1, 0},
            {1.4f, 1, 1.15f, .85f, 1.1f, 0},
            {.9f, 1.12f, 1, .85f, 1, 12},
            {0, 1, 1, 1, 1.1f, 0},
            {1.25f, 1.05f, 1, .9f, 1.35f, -10},
            {1, 1.2f, .95f, .7f, 1, 0},
            {.7f, 1, 1, 1.05f, .9f, 18},
            {.8f, 1.05f, 1, .92f, .85f, 8},
            {.3f, 1.12f, .97f, .75f, 1, 0},
            {1, 1.15f, 1.02f, .8f, .9f, 15},
            {1, 1, 1, 1, 1.2f, -45},
            {.6f, 1.1f, 1.05f, .8f, .85f, 0},
            {1, .85f, .9f, 1.25f, 1, -5},
            {0, 1, 1, 1, 1.35f, -5},
            {1.1f, 1.06f, 1, .96f, 1, 28},
            {1.2f, .9f, 1.05f, 1.15f, 1.15f, 0},
            {.9f, 1, 1, 1, .75f, 14},
            {1.1f, 1.15f, .92f, 1.1f, 1, 5},
            {1.1f, .85f, 1.15f, .9f, 1.05f, -8},
    };

    default void onFilterSelected(int position) {
        float[] look = LOOKS[position];
        float contrast = look[4], offset = 128 * (1 - contrast) + look[5];
        GPUImageFilter filter = new GPUImageFilter();
        filter.matrix.setSaturation(look[0]);
        filter.matrix.postConcat(new ColorMatrix(new float[]{
                look[1] * contrast, 0, 0, 0, offset,
                0, look[2] * contrast, 0, 0, offset,
                0, 0, look[3] * contrast, 0, offset,
                0, 0, 0, 1, 0}));
        ((ActivityPictureEditor) this).imageView.setFilter(filter);
    }
}
