package app.fullscreen;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.e_2;

/**
 * Stand-in for the ad SDK's interstitial ad. No interstitial loads here (e_2.q_3 stays null);
 * one shown would have no content and is dismissed at once.
 */
public final class FullScreenAd {
    public e_2 callback;

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.y();
        });
    }

    public void setCallback(e_2 callback) {
        this.callback = callback;
    }
}
