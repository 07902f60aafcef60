/*
 * Handles the yes and no buttons of the delete-all dialog. Action 0 empties the selected images in
 * ActivityImageSelection and the paths in AppState, resets the counter to "0", refreshes both
 * adapters and closes the dialog. Any other action only closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import state.AppState;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityImageSelection;

public final class DeleteDialogClickListener implements View.OnClickListener {

    /**
     * ImageSelectionClickListener wires tv_yes with 0 and tv_no with 1.
     */
    public final int action;
    public final Dialog dialog;

    public DeleteDialogClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // clear every selection and refresh both lists
                ActivityImageSelection.selectedImages.clear();
                ActivityImageSelection.countText.setText("0");
                AppState.selectedImagePaths.clear();
                ActivityImageSelection.selectedAdapter.refresh();
                ActivityImageSelection.imageAdapter.refresh();
                dialog.dismiss();
                return;

            default:
                dialog.dismiss();
        }
    }
}
