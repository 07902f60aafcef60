/*
 * Runnable whose behavior depends on mode: any mode other than 0 logs a file read error at info
 * level, while mode 0 casts the FileLoadThread's target to MusicListActivity.
 */
package app.tasks;

import android.util.Log;

import app.audio.editor.FileLoadThread;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.SongWave.MusicListActivity;

public final class ReadErrorTask implements Runnable {
    public final int mode;
    public final FileLoadThread target;

    public ReadErrorTask(FileLoadThread target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((MusicListActivity) target.target).getClass();
                throw null;
            default:
                Log.i("Ringdroid", "Error Reading File");
                break;
        }
    }
}
