/*
 * Dispatches the buttons of the image selection screen by action code. Code 0 publishes the
 * selection to AppState.videoImages when at least four images are chosen, then either returns a
 * result or opens the preview screen. Code 1 acts like Back, code 2 opens the delete-all dialog,
 * code 3 clears the selection and opens the menu, and any other code closes confirmDialog. The
 * selection list, counter, adapters and context are static fields of ActivityImageSelection that
 * DeleteDialogClickListener also changes.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.adapter.ActionClickListener;
import state.AppState;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityImageSelection;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityMenu;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ShowSelectedPhotosActivity;

import java.util.ArrayList;

public final class ImageSelectionClickListener implements View.OnClickListener {

    public final int action;
    public final ActivityImageSelection selection;

    public ImageSelectionClickListener(ActivityImageSelection selection, int action) {
        this.action = action;
        this.selection = selection;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ArrayList list = ActivityImageSelection.selectedImages;
                // With three images the toast appears and nothing else happens. Four or more
                // continue.
                if (list.size() < 4) {
                    Toast.makeText(ActivityImageSelection.context, "select at least 4 image to create video", Toast.LENGTH_LONG).show();
                    return;
                }
                // The list reference itself is stored, not a copy, so later clearing of
                // selectedImages also empties AppState.videoImages.
                AppState.videoImages = list;
                // When the screen was opened for a result, it returns RESULT_OK and closes
                // instead of opening the preview screen.
                if (selection.forResult) {
                    selection.setResult(Activity.RESULT_OK);
                    selection.finish();
                    return;
                }
                selection.startActivity(new Intent(ActivityImageSelection.context, ShowSelectedPhotosActivity.class));
                return;

            case 1:
                selection.onBackPressed();
                return;

            case 2:
                Dialog dialog = ActionClickListener.newDeleteDialog(ActivityImageSelection.context);
                // tv_yes gets action 0, which clears everything; tv_no gets 1, which only
                // dismisses.
                dialog.findViewById(R.id.tv_yes).setOnClickListener(new DeleteDialogClickListener(dialog, 0));
                dialog.findViewById(R.id.tv_no).setOnClickListener(new DeleteDialogClickListener(dialog, 1));
                dialog.show();
                return;

            case 3:
                // Only the selected list, the counter and selectedAdapter are reset here.
                // AppState.selectedImagePaths and imageAdapter stay as they are.
                ActivityImageSelection.selectedImages.clear();
                ActivityImageSelection.countText.setText("0");
                ActivityImageSelection.selectedAdapter.refresh();
                selection.confirmDialog.dismiss();
                selection.startActivity(new Intent(ActivityImageSelection.context, ActivityMenu.class));
                return;

            default:
                selection.confirmDialog.dismiss();
        }
    }
}
