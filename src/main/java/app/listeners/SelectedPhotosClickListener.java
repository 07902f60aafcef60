/*
 * Handles the two buttons of the selected photos screen through a mode number: mode 0 acts like
 * pressing back, and any other mode publishes the selection to AppState and moves on. When the
 * screen was opened for a result it returns RESULT_OK and finishes; otherwise it starts the video
 * editor and stays on the back stack.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityVideoEditor;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ShowSelectedPhotosActivity;

import state.AppState;

public final class SelectedPhotosClickListener implements View.OnClickListener {
    public final int mode;
    public final ShowSelectedPhotosActivity activity;

    public SelectedPhotosClickListener(ShowSelectedPhotosActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.onBackPressed();
                break;
            default:
                // The selection is copied before either branch, so both the calling screen and the
                // editor can read it from AppState.
                AppState.selectedPhotos = ShowSelectedPhotosActivity.selectedPhotos;
                if (activity.openedForResult) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    activity.startActivity(new Intent(activity, ActivityVideoEditor.class));
                }
                break;
        }
    }
}
