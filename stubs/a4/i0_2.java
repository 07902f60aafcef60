package a4;

import android.util.Log;

/**
 * Stand-in for the Mobile Ads SDK's client logger.
 */
public final class i0_2 {
    public static void l(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
