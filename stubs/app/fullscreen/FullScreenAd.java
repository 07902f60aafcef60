package app.fullscreen;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for the ad SDK's interstitial ad. No interstitial loads here (AdHelper.interstitial stays null);
 * one shown would have no content and is dismissed at once.
 */
public final class FullScreenAd {
    public FullScreenContentCallback callback;

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }

    public void setCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
