/*
 * Decides which screen follows the launch screen. Every navigating branch reads the "oncedone"
 * flag from private shared preferences. It opens StoragePermissionsActivity while the flag is true
 * or missing, opens ActivityMenu once it is false, and then finishes the launcher. Action 1 first
 * checks loadedAd: when an ad is loaded, it hands a TaskCallback that holds this runnable to the
 * app-open ad manager and returns without navigating.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import ads.AppOpenManager;
import app.callbacks.TaskCallback;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.ApplicationClass;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityLauncher;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityMenu;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.StoragePermissionsActivity;

public final class LauncherRunnable implements Runnable {

    public final int action;
    public final ActivityLauncher launcher;

    public LauncherRunnable(ActivityLauncher launcher, int action) {
        this.action = action;
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // The default of true means that on a first run, with nothing stored, the
                // permission screen opens first.
                launcher.preferences = launcher.getSharedPreferences("permissionnce", Context.MODE_PRIVATE);
                launcher.startActivity(
                    launcher.preferences.getBoolean("oncedone", true) ?
                        new Intent(launcher, StoragePermissionsActivity.class) :
                        new Intent(launcher, ActivityMenu.class));
                // Finishing removes the launcher from the back stack, so Back on the next screen
                // does not return to it.
                launcher.finish();
                return;

            case 1:
                // show the loaded ad first, the callback continues afterwards
                if (launcher.loadedAd != null) {
                    TaskCallback callback = new TaskCallback(23, this);
                    AppOpenManager adManager = ApplicationClass.adManager;
                    // When adManager is null, no ad is shown and the method still returns, so this
                    // branch then starts no screen.
                    if (adManager != null)
                        adManager.showAd(launcher, callback);
                    return;
                }
                launcher.preferences = launcher.getSharedPreferences("permissionnce", Context.MODE_PRIVATE);
                launcher.startActivity(
                    launcher.preferences.getBoolean("oncedone", true) ?
                        new Intent(launcher, StoragePermissionsActivity.class) :
                        new Intent(launcher, ActivityMenu.class));
                launcher.finish();
                return;

            default:
                launcher.preferences = launcher.getSharedPreferences("permissionnce", Context.MODE_PRIVATE);
                launcher.startActivity(
                    launcher.preferences.getBoolean("oncedone", true) ?
                        new Intent(launcher, StoragePermissionsActivity.class) :
                        new Intent(launcher, ActivityMenu.class));
                launcher.finish();
        }
    }
}
