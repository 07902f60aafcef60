/*
 * Decodes the activity's file on this worker thread and reports the outcome back through the
 * activity's handler. A null decode result becomes an extension-based error message, an exception
 * becomes a posted runnable with kind 1, and success posts a runnable with kind 0, or finishes the
 * activity when loadingKeepGoing is false. The progress dialog is dismissed on each of these paths
 * before anything is posted. The three branches run the same steps and differ only in the activity
 * type and the follow-up runnable classes and codes.
 */
package app.audio.editor;

import app.toolbar.ActivityBase;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.AddSong.SongListActivity;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.SongWave.MusicListActivity;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityRawMusic;

import app.tasks.ReadErrorTask;
import app.image.TaskRunnable;
import app.listeners.WaveformErrorRunnable;
import app.soundfile.DecodeProgressListener;
import app.soundfile.SoundFileDecoder;

/**
 * Loads a sound file off the UI thread for the screen chosen by kind. Kind 0 is SongListActivity,
 * kind 1 is MusicListActivity, and any other kind is ActivityRawMusic, all using SoundFileDecoder.
 * target must be that kind's activity and argument the matching
 * progress listener, or the casts throw. All UI work is posted through the activity's handler.
 */
public final class FileLoadThread extends Thread {

    /**
     * Fixed at construction and read once in run; any value other than 0 or 1 takes the
     * ActivityRawMusic branch.
     */
    public final int kind;
    public final ActivityBase target;
    /**
     * Passed straight to SoundFileDecoder.create as its DecodeProgressListener.
     */
    public final Object argument;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                try {
                    ((SongListActivity) this.target).soundFile = SoundFileDecoder.create(((SongListActivity) this.target).file.getAbsolutePath(), (DecodeProgressListener) this.argument);
                    // A null result with no exception is reported as an unsupported file, and the
                    // message is built from the file's extension.
                    if (((SongListActivity) this.target).soundFile == null) {
                        ((SongListActivity) this.target).progressDialog.dismiss();
                        // Lowercased, then split on dots. For example, "Song.MP3" gives ["song",
                        // "mp3"], so the message is bad_extension_error followed by " mp3". "song"
                        // gives one component and so no_extension_error. "song." also gives one
                        // component, because split drops trailing empty strings.
                        String[] components = ((SongListActivity) this.target).file.getName().toLowerCase().split("\\.");
                        String errorMessage;
                        if (components.length < 2) {
                            errorMessage = ((SongListActivity) this.target).getResources().getString(R.string.no_extension_error);
                        } else {
                            errorMessage = ((SongListActivity) this.target).getResources().getString(R.string.bad_extension_error) + " " + components[components.length - 1];
                        }

                        ((SongListActivity) this.target).handler.post(new TaskRunnable(this, 2, errorMessage));
                    } else {
                        ((SongListActivity) this.target).progressDialog.dismiss();
                        // When loadingKeepGoing has been cleared, the decoded file is not shown
                        // and the activity is finished instead.
                        if (((SongListActivity) this.target).loadingKeepGoing) {
                            ((SongListActivity) this.target).handler.post(new WaveformReadyRunnable(this, 0));
                        } else {
                            ((SongListActivity) this.target).finish();
                        }
                    }
                } catch (Exception ex) {
                    ((SongListActivity) this.target).progressDialog.dismiss();
                    // Any exception from decoding or from the casts lands here. Kind 1 of
                    // WaveformReadyRunnable only logs a read error.
                    ex.printStackTrace();
                    ((SongListActivity) this.target).handler.post(new WaveformReadyRunnable(this, 1));
                }
                // The return stops the case from running on into the MusicListActivity branch.
                return;
            // Same steps as case 0, but for MusicListActivity, with TaskRunnable code 5 for errors
            // and ReadErrorTask kinds 0 and 1 as the follow-ups.
            case 1:
                try {
                    ((MusicListActivity) this.target).soundFile = SoundFileDecoder.create(((MusicListActivity) this.target).file.getAbsolutePath(), (DecodeProgressListener) this.argument);
                    if (((MusicListActivity) this.target).soundFile == null) {
                        ((MusicListActivity) this.target).progressDialog.dismiss();
                        String[] components = ((MusicListActivity) this.target).file.getName().toLowerCase().split("\\.");
                        String errorMessage;
                        if (components.length < 2) {
                            errorMessage = ((MusicListActivity) this.target).getResources().getString(R.string.no_extension_error);
                        } else {
                            errorMessage = ((MusicListActivity) this.target).getResources().getString(R.string.bad_extension_error) + " " + components[components.length - 1];
                        }

                        ((MusicListActivity) this.target).handler.post(new TaskRunnable(this, 5, errorMessage));
                    } else {
                        ((MusicListActivity) this.target).progressDialog.dismiss();
                        // As in case 0, a cleared loadingKeepGoing finishes the activity in place
                        // of posting ReadErrorTask kind 0.
                        if (((MusicListActivity) this.target).loadingKeepGoing) {
                            ((MusicListActivity) this.target).handler.post(new ReadErrorTask(this, 0));
                        } else {
                            ((MusicListActivity) this.target).finish();
                        }
                    }
                } catch (Exception ex) {
                    ((MusicListActivity) this.target).progressDialog.dismiss();
                    // Failure is reported by posting ReadErrorTask with kind 1.
                    ex.printStackTrace();
                    ((MusicListActivity) this.target).handler.post(new ReadErrorTask(this, 1));
                }
                return;
            // Same steps for ActivityRawMusic, with TaskRunnable code 7 and WaveformErrorRunnable
            // kinds 0 and 1.
            default:
                try {
                    ((ActivityRawMusic) this.target).soundFile = SoundFileDecoder.create(((ActivityRawMusic) this.target).file.getAbsolutePath(), (DecodeProgressListener) this.argument);
                    if (((ActivityRawMusic) this.target).soundFile == null) {
                        ((ActivityRawMusic) this.target).progressDialog.dismiss();
                        String[] components = ((ActivityRawMusic) this.target).file.getName().toLowerCase().split("\\.");
                        String errorMessage;
                        if (components.length < 2) {
                            errorMessage = ((ActivityRawMusic) this.target).getResources().getString(R.string.no_extension_error);
                        } else {
                            errorMessage = ((ActivityRawMusic) this.target).getResources().getString(R.string.bad_extension_error) + " " + components[components.length - 1];
                        }

                        ((ActivityRawMusic) this.target).handler.post(new TaskRunnable(this, 7, errorMessage));
                    } else {
                        ((ActivityRawMusic) this.target).progressDialog.dismiss();
                        if (((ActivityRawMusic) this.target).loadingKeepGoing) {
                            ((ActivityRawMusic) this.target).handler.post(new WaveformErrorRunnable(this, 0));
                        } else {
                            ((ActivityRawMusic) this.target).finish();
                        }
                    }
                } catch (Exception ex) {
                    ((ActivityRawMusic) this.target).progressDialog.dismiss();
                    ex.printStackTrace();
                    ((ActivityRawMusic) this.target).handler.post(new WaveformErrorRunnable(this, 1));
                }
        }

    }

    /**
     * Parameter order (target, argument, kind) differs from the field order. Nothing runs until
     * start() is called, and calling run() directly would decode on the caller's thread.
     */
    public FileLoadThread(ActivityBase target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
