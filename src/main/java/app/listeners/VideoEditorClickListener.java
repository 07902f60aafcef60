/*
 * Handles the video editor's export and play buttons. When an interstitial is ready, action 0
 * shows it and leaves the export to AdCallbackRunnable action 1. Otherwise it builds the
 * full-screen progress dialog, shares it with VideoHelper, starts the export and loads the next
 * interstitial at once. Any other code toggles VideoHelper.player between playing and paused and
 * swaps the play button's icon to match.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import ads.AdHelper;
import app.fullscreen.FullScreenAd;
import app.video.VideoHelper;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityVideoEditor;

public final class VideoEditorClickListener implements View.OnClickListener {

    public final int action;
    public final ActivityVideoEditor editor;

    public VideoEditorClickListener(ActivityVideoEditor editor, int action) {
        this.action = action;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                FullScreenAd interstitial = AdHelper.interstitial;
                if (interstitial != null) {
                    interstitial.show(editor);
                    // AdCallbackRunnable casts its listener to VideoEditorClickListener on every
                    // code other than 0, so 1 sends the dismissal into its export branch.
                    interstitial.setCallback(new AdCallbackRunnable(this, 1));
                } else {
                    // These are the same steps as AdCallbackRunnable's default branch, so the
                    // export starts alike with or without an ad. Keep the two in step when
                    // changing either one.
                    ActivityVideoEditor.progressDialog = new Dialog(editor, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
                    ActivityVideoEditor.progressDialog.setContentView(R.layout.activity_video_progress);
                    Window window = ActivityVideoEditor.progressDialog.getWindow();
                    if (window != null) {
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setGravity(Gravity.CENTER);
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    ActivityVideoEditor.progressDialog.show();
                    VideoHelper.progressDialog = ActivityVideoEditor.progressDialog;
                    VideoHelper.startExport();
                    AdHelper.loadInterstitial(editor);
                }
                return;

            default:
                ImageView imageView;
                // The play icon is the default, shown after pausing. It changes to the pause icon
                // only when playback starts.
                int i = R.drawable.vec_sb_play_circle;
                // state 3 means the player is currently playing
                if (VideoHelper.player.state == 3) {
                    VideoHelper.player.pause();
                    Log.d("vvvvvv", "pause");
                    imageView = ActivityVideoEditor.playButton;
                } else {
                    Log.d("vvvvvv", "play");
                    VideoHelper.player.getClass();
                    VideoHelper.player.start();
                    imageView = ActivityVideoEditor.playButton;
                    i = R.drawable.vec_sb_pause_circle;
                }
                // Both branches set imageView to the same static playButton, so only the drawable
                // differs.
                imageView.setImageResource(i);
        }
    }
}
