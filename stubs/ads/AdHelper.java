package ads;

import android.app.Activity;
import android.widget.LinearLayout;

import app.fullscreen.FullScreenAd;

/**
 * Stand-in for the app's ad helper. There is no ad service: no interstitial loads (interstitial
 * stays null) and no banner.
 */
public final class AdHelper {
    public static FullScreenAd interstitial;

    private AdHelper() {
    }

    /** Loads the next interstitial: none comes. */
    public static void loadInterstitial(Activity activity) {
        interstitial = null;
    }

    /** Loads a banner into the layout: none comes, the layout stays empty. */
    public static void loadBanner(Activity activity, LinearLayout adsLayout) {
    }
}
