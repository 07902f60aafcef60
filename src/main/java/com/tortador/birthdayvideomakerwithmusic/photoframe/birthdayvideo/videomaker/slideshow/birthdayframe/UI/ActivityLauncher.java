package com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.fullscreen.FullScreenAd;
import app.listeners.LauncherRunnable;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;

/**
 * Splash screen: after a short pause LauncherRunnable opens the permission screen or the menu.
 */
public class ActivityLauncher extends Activity {
    public SharedPreferences preferences;
    /** The ad to show before moving on; null when none loaded. */
    public FullScreenAd loadedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        new Handler(Looper.getMainLooper()).postDelayed(new LauncherRunnable(this, 1), 2000);
    }
}
