/*
 * Handles the buttons of a storage permission dialog, with behaviour chosen by a mode number. Mode
 * 0 asks for whichever storage permissions suit the platform version, using request code 1 so the
 * activity's result callback can match the request. Any other mode opens the menu screen and
 * finishes the permission activity.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityMenu;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.StoragePermissionsActivity;

public final class StoragePermissionDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final StoragePermissionsActivity activity;

    public StoragePermissionDialogListener(StoragePermissionsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                {
                    // From API 33, the media permissions are requested when any of the three is
                    // not granted. Otherwise the legacy write check below decides.
                    if (Build.VERSION.SDK_INT >= 33 &&
                            (ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_VIDEO") != PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_AUDIO") != PackageManager.PERMISSION_GRANTED)) {
                        // All three media permissions are requested together even when only one of
                        // them is missing.
                        activity.requestPermissions(new String[]{
                                "android.permission.READ_MEDIA_IMAGES",
                                "android.permission.READ_MEDIA_VIDEO",
                                "android.permission.READ_MEDIA_AUDIO"
                        }, 1);
                    } else if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        // Runtime permission requests only exist from API 23; below that level
                        // this branch requests nothing.
                        if (Build.VERSION.SDK_INT >= 23) {
                            // Read is requested alongside write under the same code 1, so both
                            // branches share the activity's result handling.
                            activity.requestPermissions(new String[]{
                                    "android.permission.WRITE_EXTERNAL_STORAGE",
                                    "android.permission.READ_EXTERNAL_STORAGE"
                            }, 1);
                        }
                    }
                    // When everything is already granted, neither branch runs and no request is
                    // made.
                    return;
                }
            default:
                {
                    activity.startActivity(new Intent(activity, ActivityMenu.class));
                    // Finishing takes the permission screen off the back stack, so pressing back
                    // on the menu does not return to it.
                    activity.finish();
                    return;
                }
        }
    }
}
