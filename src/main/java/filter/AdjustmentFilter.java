/*
 * Builds one 4x5 colour matrix from an adjustment kind and a value. The matrix is row-major with
 * R, G, B and A rows, and the fifth column holds an offset on a 0 to 255 scale. A kind outside 0
 * to 3 leaves the matrix as it was.
 */
package filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * One adjustment bar of the picture editor as a colour matrix. Kind 0: brightness (-0.5..0.5 of
 * full scale added), 1: contrast (factor around mid-grey), 2: hue rotation in degrees,
 * 3: saturation (0 grey, 1 unchanged).
 */
public class AdjustmentFilter extends GPUImageFilter {
    public AdjustmentFilter(int kind, float value) {
        switch (kind) {
            case 0:
                // The value is multiplied by 255 to fit the offset scale, so 0.2 adds 51 to each
                // channel.
                matrix.set(new float[]{1, 0, 0, 0, value * 255, 0, 1, 0, 0, value * 255, 0, 0, 1, 0, value * 255, 0, 0, 0, 1, 0});
                break;
            case 1: {
                // This offset keeps mid-grey fixed. For a value of 1.5 the offset is -64, so 128 ×
                // 1.5 − 64 = 128.
                float offset = 128 * (1 - value);
                matrix.set(new float[]{value, 0, 0, 0, offset, 0, value, 0, 0, offset, 0, 0, value, 0, offset, 0, 0, 0, 1, 0});
                break;
            }
            case 2: {
                // The value is in degrees, so it is converted to radians before the cosine and
                // sine are taken.
                float c = (float) Math.cos(Math.toRadians(value)), s = (float) Math.sin(Math.toRadians(value));
                matrix.set(new float[]{
                        .213f + c * .787f - s * .213f, .715f - c * .715f - s * .715f, .072f - c * .072f + s * .928f, 0, 0,
                        .213f - c * .213f + s * .143f, .715f + c * .285f + s * .140f, .072f - c * .072f - s * .283f, 0, 0,
                        .213f - c * .213f - s * .787f, .715f - c * .715f + s * .715f, .072f + c * .928f + s * .072f, 0, 0,
                        0, 0, 0, 1, 0});
                break;
            }
            case 3:
                matrix.setSaturation(value);
                break;
        }
    }
}
