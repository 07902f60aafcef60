/*
 * Dismisses the preview screen's loading dialog once the media player reports that it is prepared;
 * this listener does not start playback itself.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityVideoPreview;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final ActivityVideoPreview preview;

    public VideoPreparedListener(ActivityVideoPreview preview) {
        this.preview = preview;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        preview.loadingDialog.dismiss();
    }
}
