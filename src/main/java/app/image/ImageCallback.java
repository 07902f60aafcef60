/*
 * Receives a request's outcome: state reached, decoded bitmap, or failure.
 */
package app.image;

import android.graphics.Bitmap;

public interface ImageCallback {
    void onBitmapReady(ImageRequest request, Bitmap bitmap);

    void onFailed(ImageRequest request);

    void onStateReady(ImageRequest request);
}
