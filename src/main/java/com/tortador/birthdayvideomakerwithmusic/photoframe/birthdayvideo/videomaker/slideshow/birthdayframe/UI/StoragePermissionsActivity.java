/*
 * Shows a dialog on a blank launcher layout that explains why storage access is needed, and then
 * passes control to the main menu. Its two buttons are handled by StoragePermissionDialogListener
 * kinds 0 and 1. Once a permission request reports back, the answer is recorded in preferences,
 * ActivityMenu is opened and this screen closes.
 */
package com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import app.listeners.StoragePermissionDialogListener;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;

/**
 * Asks for the storage or media permissions once; after the answer the launcher opens the menu.
 */
public class StoragePermissionsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        new AlertDialog.Builder(this)
                .setTitle(R.string.permission_title)
                .setMessage(R.string.permission_message)
                .setCancelable(false)
                .setPositiveButton(R.string.permission_allow, new StoragePermissionDialogListener(this, 0))
                .setNegativeButton(R.string.permission_later, new StoragePermissionDialogListener(this, 1))
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The flag is written whatever grantResults holds, so a granted and a refused answer both
        // lead on to the menu.
        getSharedPreferences("permissionnce", MODE_PRIVATE).edit().putBoolean("oncedone", false).apply();
        startActivity(new Intent(this, ActivityMenu.class));
        // finish removes this screen from the back stack, so back from the menu does not return
        // here.
        finish();
    }
}
