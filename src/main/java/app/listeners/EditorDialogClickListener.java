/*
 * Handles clicks on the buttons of a dialog shown over the video editor, with one listener class
 * serving several buttons through a mode number. Mode 0 leaves the editor for the menu screen on a
 * fresh task and closes the dialog, while any other mode only closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityMenu;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityVideoEditor;

public final class EditorDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityVideoEditor editor;
    public final Dialog dialog;

    public EditorDialogClickListener(ActivityVideoEditor editor, Dialog dialog, int variant) {
        this.mode = variant;
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Every mode other than 0 falls to the default branch, so an unknown value just dismisses
        // the dialog.
        switch (mode) {
            case 0:
                {
                    // The intent is built from the editor's static context field, so that field
                    // must be set before a mode 0 click.
                    Intent intent = new Intent(ActivityVideoEditor.activityContext, ActivityMenu.class);
                    // The intent keeps any flags it already had.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    editor.startActivity(intent);
                    // The dialog is dismissed only after startActivity returns, so both branches
                    // end with the dialog closed.
                    dialog.dismiss();
                }
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
