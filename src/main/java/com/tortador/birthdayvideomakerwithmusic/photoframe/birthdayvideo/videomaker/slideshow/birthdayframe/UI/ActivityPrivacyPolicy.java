/*
 * Inflates a fixed privacy-text layout and does nothing else.
 */
package com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI;

import android.app.Activity;
import android.os.Bundle;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;

/**
 * Shows the app's privacy text.
 */
public class ActivityPrivacyPolicy extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No logic beyond showing the layout.
        setContentView(R.layout.activity_privacy_policy);
    }
}
