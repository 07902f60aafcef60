/*
 * Handles the buttons of the menu's exit dialog. Action 0 closes the dialog and then calls
 * finishAffinity, which ends the menu and every activity below it in the same task. Any other
 * action only closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityMenu;

public final class ExitDialogClickListener implements View.OnClickListener {

    public final int action;
    public final ActivityMenu menu;
    public final Dialog dialog;

    public ExitDialogClickListener(ActivityMenu menu, Dialog dialog, int action) {
        this.action = action;
        this.menu = menu;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Dismissing before finishing keeps the dialog's window from outliving its
                // activity.
                dialog.dismiss();
                menu.finishAffinity();
                return;

            default:
                dialog.dismiss();
        }
    }
}
