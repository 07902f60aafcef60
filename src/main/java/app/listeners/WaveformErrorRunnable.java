/*
 * A runnable tied to a FileLoadThread and an action code. Code 0 reaches the thread's target as an
 * ActivityRawMusic. Any other code logs "Error Reading File" at info level under the "Ringdroid"
 * tag.
 */
package app.listeners;

import android.util.Log;

import app.audio.editor.FileLoadThread;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityRawMusic;

public final class WaveformErrorRunnable implements Runnable {

    public final int action;
    public final FileLoadThread soundFile;

    public WaveformErrorRunnable(FileLoadThread soundFile, int action) {
        this.action = action;
        this.soundFile = soundFile;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ((ActivityRawMusic) soundFile.target).getClass();
                throw null;

            default:
                Log.i("Ringdroid", "Error Reading File");
        }
    }
}
