/*
 * Resumes the work an interstitial ad interrupted once the user dismisses it, choosing the branch
 * by the action code given at construction. Code 0 treats the listener as a MenuClickListener and
 * continues its menu screen. Any other code treats it as a VideoEditorClickListener, shows the
 * full-screen progress dialog and starts the video export. Both branches then request the next
 * interstitial.
 */
package app.listeners;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import ads.AdHelper;
import app.video.VideoHelper;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityVideoEditor;

public final class AdCallbackRunnable extends FullScreenContentCallback {

    /**
     * Must match the listener's runtime type: code 0 casts it to MenuClickListener and every other
     * code casts it to VideoEditorClickListener, so a mismatch throws ClassCastException.
     */
    public final int action;
    public final View.OnClickListener listener;

    public AdCallbackRunnable(View.OnClickListener listener, int action) {
        this.action = action;
        this.listener = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (action) {
            case 0:
                ((MenuClickListener) listener).menu.continueAfterAd();
                AdHelper.loadInterstitial(((MenuClickListener) listener).menu);
                return;

            default:
                VideoEditorClickListener editorListener = ((VideoEditorClickListener) listener);
                ActivityVideoEditor.progressDialog = new Dialog(editorListener.editor, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
                ActivityVideoEditor.progressDialog.setContentView(R.layout.activity_video_progress);
                Window window = ActivityVideoEditor.progressDialog.getWindow();
                if (window != null) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.CENTER);
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
                ActivityVideoEditor.progressDialog.show();
                // The dialog is stored in both static fields before startExport runs, so
                // ActivityVideoEditor and VideoHelper hold the same dialog when the export begins.
                VideoHelper.progressDialog = ActivityVideoEditor.progressDialog;
                VideoHelper.startExport();
                AdHelper.loadInterstitial(editorListener.editor);
        }
    }
}
