package com.bumptech.glide;

import android.app.Activity;
import android.widget.LinearLayout;

import app.fullscreen.FullScreenAd;

/**
 * Stand-in for the app's ad helper and the SDK's full-screen content callback (y(): the ad was
 * dismissed). There is no ad service: no interstitial loads (q_3 stays null) and no banner.
 */
public abstract class e_2 {
    public static FullScreenAd q_3;

    public abstract void y();

    /** Loads the next interstitial: none comes. */
    public static void a(Activity activity) {
        q_3 = null;
    }

    /** Loads a banner into the layout: none comes, the layout stays empty. */
    public static void b(Activity activity, LinearLayout adsLayout) {
    }
}
