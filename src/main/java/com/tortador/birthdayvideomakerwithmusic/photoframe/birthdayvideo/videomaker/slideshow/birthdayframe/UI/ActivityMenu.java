/*
 * Sets up the main menu's six buttons and an exit prompt. Each button gets a MenuClickListener
 * whose action is its index in the buttons array. handleMainAction opens photo selection and
 * continueAfterAd opens the saved videos. Back opens an exit dialog instead of finishing.
 */
package com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.listeners.ExitDialogClickListener;
import app.listeners.MenuClickListener;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;

/**
 * The menu: make a video, my videos, privacy page and the store page; back asks before leaving.
 */
public class ActivityMenu extends Activity {
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_menu);
        // The index is the action code: btnStart is 0, btnPrivacy 1, btnCreate 2, btnMoreApps 3,
        // btnMyCreation 4, btnMyVideos 5. Reordering this array changes what each button does.
        int[] buttons = {R.id.btnStart, R.id.btnPrivacy, R.id.btnCreate, R.id.btnMoreApps, R.id.btnMyCreation, R.id.btnMyVideos};
        for (int action = 0; action < buttons.length; action++)
            findViewById(buttons[action]).setOnClickListener(new MenuClickListener(this, action));
    }

    public void handleMainAction() {
        startActivity(new Intent(context, ActivityImageSelection.class));
    }

    /** Where the button behind an interstitial goes once the ad is over: the saved videos. */
    public void continueAfterAd() {
        startActivity(new Intent(context, ActivityMyVideo.class));
    }

    @Override
    public void onBackPressed() {
        // Builds a new dialog on each back press; its yes and no buttons pass kinds 0 and 1 to
        // ExitDialogClickListener.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.findViewById(R.id.btnExitYes).setOnClickListener(new ExitDialogClickListener(this, dialog, 0));
        dialog.findViewById(R.id.btnExitNo).setOnClickListener(new ExitDialogClickListener(this, dialog, 1));
        dialog.show();
    }
}
