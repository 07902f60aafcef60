package app.gpu;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import app.listeners.MediaScanListener;
import app.saving.SaveCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Saves the edited picture off the main thread: captures the view, writes it as a JPEG named
 * fileName into the pictures folder and has it scanned (MediaScanListener 1); the scan's Uri reaches
 * {@link #listener} through {@link #handler} on the main thread.
 */
public class ImageSaveTask extends AsyncTask<Void, Void, Void> {
    public final GPUImageView view;
    public final String fileName;
    public final SaveCallback listener;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ImageSaveTask(GPUImageView view, String uri, String fileName, SaveCallback listener) {
        this.view = view;
        this.fileName = fileName;
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... params) {
        Bitmap picture = view.capture();
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        MediaScannerConnection.scanFile(view.getContext(), new String[]{file.toString()}, null, new MediaScanListener(1, this));
        return null;
    }
}
