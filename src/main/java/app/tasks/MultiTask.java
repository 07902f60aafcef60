/*
 * Runnable whose action is chosen by mode, with the payload typed to match. Mode 1 logs a file
 * read error. Mode 3 copies AppState.progress into the editor's seek bar when a ProgressController
 * instance exists, then reposts itself every 500 ms on the payload ProgressController's handler.
 * Modes 4 and 5 stop that instance, and mode 6 also shows the pause icon. Mode 7 deletes the
 * payload GlTexture, and every other mode releases the payload as a Releasable.
 */
package app.tasks;

import android.opengl.GLES20;
import android.os.Handler;
import android.util.Log;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityVideoEditor;

import app.gl.GlTexture;

import app.player.ProgressController;

import app.render.Releasable;

import state.AppState;

public final class MultiTask implements Runnable {
    public final int mode;
    public final Object payload;

    public MultiTask(int mode, Object payload) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 1: // ReadError
                Log.e("ReadError", "Error Reading File");
                break;
            case 3:
                if (ProgressController.instance != null) {
                    ActivityVideoEditor.seekBar.setProgress(AppState.progress);
                }
                ((Handler) ((ProgressController) payload).handler).postDelayed(this, 500L);
                break;
            case 4:
                ProgressController.instance.stop();
                break;
            case 5:
                ProgressController.instance.stop();
                break;
            case 6:
                ProgressController.instance.stop();
                ActivityVideoEditor.playPauseButton.setImageResource(R.drawable.vec_sb_pause_circle);
                break;
            case 7:
                GlTexture texture = ((GlTexture) payload);
                GLES20.glDeleteTextures(1, new int[]{texture.textureId}, 0);
                // The id of -1 records that the GL texture no longer exists.
                texture.textureId = -1;
                break;
            default:
                ((Releasable) payload).release();
                break;
        }
    }
}
