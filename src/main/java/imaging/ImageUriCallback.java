package imaging;

import android.net.Uri;

/**
 * Told where a saved picture is (a file path in a Uri).
 */
public interface ImageUriCallback {
    void onImageUriReady(Uri uri);
}
