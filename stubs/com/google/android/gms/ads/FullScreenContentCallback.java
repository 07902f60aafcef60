package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's full-screen content callback: onAdDismissedFullScreenContent()
 * runs when the ad is closed.
 */
public abstract class FullScreenContentCallback {
    public abstract void onAdDismissedFullScreenContent();
}
