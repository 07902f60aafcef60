/*
 * On action 0, saves the edited picture; any other action acts as Back. The save names the file
 * from the current time and draws the GPUImageView into a new ARGB bitmap kept as
 * editor.originalBitmap. It then builds a MediaStore-style Uri string from that name and starts an
 * ImageSaveTask on the thread pool with a SaveCallback that holds this listener. Below Android 10
 * it also writes the bitmap as a PNG into a "Birthday VideoMaker" folder in external storage and
 * asks the media scanner to index it.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import app.gpu.ImageSaveTask;
import app.saving.SaveCallback;
import com.google.android.gms.internal.ads.gc1;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityPictureEditor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public final class PictureSaveClickListener implements View.OnClickListener {

    public final int action;
    public final ActivityPictureEditor editor;

    public PictureSaveClickListener(ActivityPictureEditor editor, int action) {
        this.action = action;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Milliseconds since the epoch give each save its own name unless two saves fall
                // in the same millisecond. The ".jpg" name is also used for the PNG copy below.
                editor.tempFileName = System.currentTimeMillis() + ".jpg";
                View imageView = editor.imageView;
                // The bitmap takes the view's current size. A view that has not been laid out has
                // width or height 0, and createBitmap then throws IllegalArgumentException.
                Bitmap createBitmap = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
                imageView.draw(new Canvas(createBitmap));
                editor.originalBitmap = createBitmap;
                editor.getBaseContext();
                editor.originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, new ByteArrayOutputStream());
                GPUImageView gPUImageView = editor.imageView;
                // Joins MediaStore's external images Uri, a slash and the file name. The result is
                // stored in gc1.x and passed to ImageSaveTask.
                String imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + editor.tempFileName;
                gc1.x = String.valueOf(Uri.parse(imageUri));
                Intent intent = new Intent();
                intent.putExtra("uri_new", gc1.x);
                intent.putExtra("position", editor.getIntent().getIntExtra("position", 0));
                Uri parse = Uri.parse(imageUri);
                SaveCallback callback = new SaveCallback(21, this);
                gPUImageView.getClass();
                // THREAD_POOL_EXECUTOR lets this save run alongside other AsyncTasks instead of
                // waiting behind them on the default serial executor.
                new ImageSaveTask(gPUImageView, String.valueOf(parse), editor.tempFileName, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                // older Android versions also get a copy in the public storage folder
                if (Build.VERSION.SDK_INT < 29) {
                    File file = new File(Environment.getExternalStorageDirectory(), "Birthday VideoMaker");
                    // The result of mkdirs is not checked. If the folder cannot be made, the
                    // FileOutputStream below throws, and the catch logs it.
                    if (!file.exists())
                        file.mkdirs();
                    File file2 = new File(file, editor.tempFileName);
                    file2.getAbsolutePath();
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                        Bitmap bitmap = editor.originalBitmap;
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        // Scanning makes the new file visible to gallery apps. MediaScanListener
                        // action 0 only logs when the scan finishes.
                        MediaScannerConnection.scanFile(editor.getApplicationContext(), new String[]{file2.toString()}, null, new MediaScanListener(0, this));
                        return;
                    } catch (Exception e) {
                        Log.e("Error", e.toString());
                        return;
                    }
                }
                return;

            default:
                editor.onBackPressed();
        }
    }
}
