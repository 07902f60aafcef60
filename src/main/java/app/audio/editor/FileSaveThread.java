/*
 * Writes the activity's decoded sound file between startFrame and endFrame to path on this worker
 * thread, then opens the written file with SoundFileDecoder.create. The result goes back through
 * the activity's handler: TaskRunnable code 3 with the File on success, or code 4 with an error
 * message on any exception. The progress dialog is dismissed on both paths before posting.
 */
package app.audio.editor;

import app.callbacks.TaskCallback;
import app.image.TaskRunnable;
import app.soundfile.SoundFileDecoder;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.AddSong.SongListActivity;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;

import java.io.File;

/**
 * Writes the selected range of the sound file to disk on a background thread.
 */
public final class FileSaveThread extends Thread {
    public final SongListActivity activity;
    public final int startFrame;
    public final int endFrame;
    public final int flags;
    public final String path;
    public final CharSequence tempName;

    public FileSaveThread(SongListActivity activity, String path, int startFrame, int endFrame, int flags) {
        this.activity = activity;
        this.path = path;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.tempName = "temp";
        this.flags = flags;
    }

    @Override
    public final void run() {
        File file;
        file = new File(this.path);

        try {
            SoundFileDecoder soundFile = this.activity.soundFile;

            // The third argument is a frame count and not an end frame. For example, startFrame
            // 100 and endFrame 350 write 250 frames starting at frame 100.
            soundFile.writeFile(file, this.startFrame, this.endFrame - this.startFrame);

            // Runs with a TaskCallback of code 22 as the progress listener; an exception here
            // takes the failure path even though the write succeeded.
            SoundFileDecoder.create(this.path, new TaskCallback(22, this));
            this.activity.progressDialog.dismiss();
            this.activity.handler.post(new TaskRunnable(this, 3, file));
        } catch (Exception ex) {
            this.activity.progressDialog.dismiss();
            String message;
            // The exception message is compared exactly. Only that disk-full text selects
            // no_space_error, and every other failure, including a null message, gets write_error.
            if ("No space left on device".equals(ex.getMessage())) {
                message = this.activity.getResources().getString(R.string.no_space_error);
            } else {
                message = this.activity.getResources().getString(R.string.write_error);
            }

            this.activity.handler.post(new TaskRunnable(this, 4, message));
        }

    }
}
