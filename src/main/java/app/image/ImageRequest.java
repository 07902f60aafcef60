/*
 * Loads one bitmap for a source string, with currentState tracking progress (2 initial, 3 loading,
 * 4 loaded, -1 failed) and targetState holding what the caller last asked for. request() either
 * answers at once from the current state or queues a TaskRunnable of kind 0 on the shared pool.
 * That task decodes through decodeBitmap, stores bitmap, sets currentState and posts a
 * DeliveryRunnable to the main-thread handler.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityVideoEditor;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageRequest {
    /**
     * Written on a pool thread and read on the main thread, hence volatile.
     */
    public volatile Bitmap bitmap;
    public final Context context;
    public int currentState;
    /**
     * One four-thread pool that all requests share.
     */
    public static final ExecutorService executor = Executors.newFixedThreadPool(4);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final String source;
    /**
     * Set by every request() call, even while loading; a running decode reads it when it finishes.
     */
    public int targetState;

    public ImageRequest(ActivityVideoEditor activityVideoEditor, String source) {
        this.source = source;
        this.currentState = 2;
        this.context = activityVideoEditor.getApplicationContext();
    }

    /** Decodes a "drawable://", "file://", http(s) or plain file path source. */
    public static Bitmap decodeBitmap(ImageRequest imageRequest, String path) {
        if (path.startsWith("drawable://")) {
            return BitmapFactory.decodeResource(imageRequest.context.getResources(), Integer.parseInt(path.substring(11)));
        }
        if (path.startsWith("file://")) {
            path = path.substring(7);
        } else if (path.startsWith("http")) {
            // The "http" prefix also matches https. Any failure while connecting or decoding is
            // printed and null is returned, and the stream is closed either way.
            InputStream inputStream = null;
            Bitmap decodeStream = null;
            try {
                inputStream = ((HttpURLConnection) new URL(path).openConnection()).getInputStream();
                decodeStream = BitmapFactory.decodeStream(inputStream);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
            return decodeStream;
        }
        return BitmapFactory.decodeFile(path);
    }

    public final void request(int target, ImageCallback imageCallback) {
        this.targetState = target;
        int state = this.currentState;
        // States -1 and 0 skip the branches below and are handed to a ReloadRunnable of kind 26 on
        // the pool.
        if (state != -1 && state != 0) {
            if (state == 2) {
                if (target == 4) {
                    // Marked before the decode is queued, so a second call does not queue another.
                    this.currentState = 3;
                    executor.submit(new TaskRunnable(this, 0, imageCallback));
                    return;
                } else if (target == 2 && imageCallback != null) {
                    imageCallback.onStateReady(this);
                    return;
                } else {
                    return;
                }
            } else if (state == 4) {
                if (target == 4 && imageCallback != null) {
                    imageCallback.onBitmapReady(this, this.bitmap);
                    return;
                } else if (target != 2 || imageCallback == null) {
                    return;
                }
                imageCallback.onStateReady(this);
                return;
            } else {
                // State 3 lands here: a call made while a load is in flight only updates
                // targetState, and its callback is never invoked.
                return;
            }
        }
        executor.submit(new ReloadRunnable(26, this));
    }
}
