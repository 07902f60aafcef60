/*
 * When preview playback ends, closes the loading dialog if it is still showing and stops the
 * player in that case. It then pauses the video view and shows the play button so playback can be
 * started again.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityVideoPreview;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ActivityVideoPreview preview;

    public VideoCompletionListener(ActivityVideoPreview activity) {
        this.preview = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        ActivityVideoPreview preview = this.preview;
        if (preview.loadingDialog.isShowing()) {
            preview.loadingDialog.dismiss();
            mp.stop();
        }
        preview.videoView.pause();
        preview.playButton.setVisibility(View.VISIBLE);
    }
}
