/*
 * Runs one of several unrelated jobs chosen by kind, casting target and payload to whatever that
 * kind expects; the constructor takes them as target, kind, payload. Kind 0 is the background half
 * of ImageRequest loading, kinds 9, 10 and 13 do GL or camera work on the calling thread, and kind
 * 3 finishes an audio save. Several other kinds only log or forward a value. Any kind without its
 * own case, such as 6 or 8, runs the loop that drains a BoundedDispatcher's queue.
 */
package app.image;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;

import com.google.android.gms.internal.ads.bc1;
import com.google.android.gms.internal.ads.gc1;
import com.google.android.gms.internal.ads.qm0;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.AddSong.SongListActivity;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;

import dialog.DialogParams;

import camera.CameraRenderer;
import app.gpu.ImageSaveTask;

import filter.GlFilter;
import filter.TextureInputFilter;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Semaphore;

import runtime.DefaultContext;

import app.audio.editor.FileSaveThread;

import app.listeners.MediaScanListener;

import updates.PendingUpdate;

import controller.UpdateController;

import dispatch.BoundedDispatcher;

/**
 * Multi-purpose task; {@link #kind} selects what {@link #run()} does with
 * {@link #target} and {@link #payload}.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Not final because the dispatcher loop replaces it with each next task.
     */
    public Object payload;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    // Load the bitmap in the background, then post the result to the main thread.
                    ImageRequest request = (ImageRequest) this.target;
                    request.currentState = 3;
                    request.bitmap = ImageRequest.decodeBitmap(request, request.source);
                    Handler handler;
                    DeliveryRunnable delivery;
                    if (((ImageRequest) this.target).bitmap != null) {
                        ImageRequest loaded = (ImageRequest) this.target;
                        // The final state follows targetState as it stands now. If request(2)
                        // arrived during the decode, currentState becomes 2 and only onStateReady
                        // is delivered, though bitmap stays stored. Any targetState other than 2
                        // or 4 leaves currentState at 3.
                        int targetState = loaded.targetState;
                        if (targetState == 2) {
                            loaded.currentState = 2;
                        } else if (targetState == 4) {
                            loaded.currentState = 4;
                        }
                        // Without a callback the state is still updated, but nothing is posted.
                        if ((ImageCallback) this.payload == null) {
                            return;
                        }
                        handler = loaded.handler;
                        delivery = new DeliveryRunnable(this, 0);
                    } else {
                        ImageRequest failed = (ImageRequest) this.target;
                        // With -1 stored, the next request() call hands the request to a
                        // ReloadRunnable.
                        failed.currentState = -1;
                        if ((ImageCallback) this.payload == null) {
                            return;
                        }
                        handler = failed.handler;
                        delivery = new DeliveryRunnable(this, 1);
                    }
                    handler.post(delivery);
                    return;
                }
            case 1:
                {
                    // Passes both values of the pending update to the controller's listener on
                    // whatever thread runs this task.
                    PendingUpdate update = (PendingUpdate) this.payload;
                    ((UpdateController) update.owner).listener.onUpdate(update.first, update.second);
                    return;
                }
            case 2:
                {
                    // Kinds 2, 5 and 7 each log the payload string at info level under the same
                    // tag; kind 4 logs it at error level.
                    Log.i("Ringdroid", (String) this.payload);
                    return;
                }
            case 3:
                {
                    // Register the saved audio file, or report it as too small.
                    FileSaveThread saveTask = (FileSaveThread) this.target;
                    SongListActivity activity = saveTask.activity;
                    CharSequence title = saveTask.tempName;
                    String path = saveTask.path;
                    File file = (File) this.payload;
                    int duration = saveTask.flags;
                    // Files of 512 bytes or fewer are deleted and reported as a failure; a
                    // 513-byte file is registered.
                    if (file.length() <= 512L) {
                        file.delete();
                        qm0 builder = new qm0(activity);
                        DialogParams params = (DialogParams) builder.l;
                        params.title = params.context.getText(R.string.alert_title_failure);
                        DialogParams params1 = (DialogParams) builder.l;
                        params1.message = params1.context.getText(R.string.too_small_error);
                        builder.u(null);
                        ((DialogParams) builder.l).cancelable = false;
                        builder.n().show();
                    } else {
                        long length = file.length();
                        String artist = activity.getResources().getString(R.string.artist_name);
                        // The row records path, title, size, an MP3 mime type, the artist string
                        // resource and a duration taken from the save task's flags field, and
                        // marks the entry as music.
                        ContentValues values = new ContentValues();
                        values.put("_data", path);
                        values.put("title", title.toString());
                        values.put("_size", Long.valueOf(length));
                        values.put("mime_type", "audio/mpeg");
                        values.put("artist", artist);
                        values.put("duration", Integer.valueOf(duration));
                        values.put("is_music", Boolean.TRUE);
                        Log.e("audio", "duaration is " + duration);
                        // The returned data is the Uri of the inserted media row.
                        activity.setResult(Activity.RESULT_OK,
                                new Intent()
                                .setData(activity.getContentResolver()
                                .insert(MediaStore.Audio.Media.getContentUriForPath(path), values)));
                        activity.songResult.path = path;
                        // setResult above must run before finish() for the result to reach the
                        // calling activity.
                        activity.finish();
                    }
                    return;
                }
            case 4:
                {
                    Log.e("WriteError", (String) this.payload);
                    return;
                }
            case 5:
                {
                    Log.i("Ringdroid", (String) this.payload);
                    return;
                }
            case 7:
                {
                    Log.i("Ringdroid", (String) this.payload);
                    return;
                }
            case 9:
                {
                    // Attach the camera preview to a new GL texture.
                    int[] textures = new int[1];
                    // Needs a current GL context on this thread. The generated texture name backs
                    // the SurfaceTexture that receives the camera's preview frames.
                    GLES20.glGenTextures(1, textures, 0);
                    CameraRenderer renderer = (CameraRenderer) this.target;
                    renderer.surfaceTexture = new SurfaceTexture(textures[0]);
                    try {
                        ((Camera) this.payload).setPreviewTexture(renderer.surfaceTexture);
                        ((Camera) this.payload).setPreviewCallback(renderer);
                        ((Camera) this.payload).startPreview();
                    } catch (IOException e) {
                        // If setPreviewTexture fails, the preview callback and startPreview are
                        // skipped, the error is printed and the unused texture is released.
                        e.printStackTrace();
                        renderer.surfaceTexture.release();
                        renderer.surfaceTexture = null;
                    }
                    return;
                }
            case 10:
                {
                    // Swap the active filter and release the previous one.
                    CameraRenderer renderer = (CameraRenderer) this.target;
                    GlFilter previous = renderer.filter;
                    renderer.filter = (GlFilter) this.payload;
                    // The old filter is destroyed before the new one is initialised. The new
                    // filter's programId is then made current and given the renderer's output
                    // size. payload must be non-null, since init() is called on it without a
                    // check.
                    if (previous != null) {
                        previous.destroy();
                    }
                    renderer.filter.init();
                    GLES20.glUseProgram(renderer.filter.programId);
                    renderer.filter.setSize(renderer.outputWidth, renderer.outputHeight);
                    return;
                }
            // Releases one permit, letting a thread blocked in acquire() on this semaphore
            // continue once this task has run.
            case 11:
                ((Semaphore) this.payload).release();
                return;
            // Forwards the scanned image Uri to the save task's listener.
            case 12:
                ((ImageSaveTask) ((MediaScanListener) this.target).target).listener.onResult((Uri) this.payload);
                return;
            case 13:
                {
                    // Upload the bitmap to texture unit 3 once.
                    TextureInputFilter filter = (TextureInputFilter) this.target;
                    // A textureId of -1 means no texture yet. It stays -1 if the bitmap is null or
                    // recycled, so a later task of this kind can still upload.
                    if (filter.textureId == -1) {
                        Bitmap bitmap = (Bitmap) this.payload;
                        if (bitmap != null && !bitmap.isRecycled()) {
                            GLES20.glActiveTexture(33987);
                            filter.textureId = bc1.r((Bitmap) this.payload, -1, false);
                        }
                    }
                    return;
                }
            default:
                {
                    // Run queued tasks; after 16 runs yield back to the dispatcher if it wants to.
                    int runs = 0;
                    BoundedDispatcher dispatcher;
                    do {
                        try {
                            ((Runnable) this.payload).run();
                        } catch (Throwable e) {
                            // Any Throwable from a task goes to gc1.s instead of escaping, so one
                            // failing task does not stop the rest of the queue.
                            gc1.s(DefaultContext.INSTANCE, e);
                        }
                        dispatcher = (BoundedDispatcher) this.target;
                        Runnable next = dispatcher.obtainTask();
                        if (next == null) {
                            return;
                        }
                        this.payload = next;
                    } while (++runs < 16 || !dispatcher.delegate.isDispatchNeeded());
                    dispatcher.delegate.dispatch(dispatcher, this);
                    return;
                }
        }
    }

    public TaskRunnable(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
