/*
 * Receives the media scanner's completion for a saved file. Action 0 only logs. Other codes treat
 * the target as an ImageSaveTask and, when that task has a listener, post a TaskRunnable carrying
 * the scanned Uri to the task's handler.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import app.gpu.ImageSaveTask;
import app.image.TaskRunnable;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final int action;
    public final Object target;

    public MediaScanListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        switch (action) {
            case 0:
                Log.d("appname", "image is saved in gallery and gallery is refreshed.");
                return;

            default:
                ImageSaveTask saveTask = (ImageSaveTask) target;
                // When the task has no listener, the Uri is dropped. Otherwise it is delivered on
                // the thread that owns the task's handler.
                if (saveTask.listener != null)
                    saveTask.handler.post(new TaskRunnable(this, 12, uri));
        }
    }
}
