package ads;

import android.app.Activity;

import app.callbacks.TaskCallback;
import callback.IndexedCallback;

/**
 * Stand-in for the app-open ad manager (also the launcher's AdManager). No app-open ad ever
 * loads, so showing one ends at once: the caller's callback runs and the app goes on.
 */
public class AppOpenManager {
    public boolean isShowingAd;

    public void showAdIfAvailable(Activity activity, IndexedCallback callback) {
        if (isShowingAd) return;
        callback.onShowAdComplete();
    }

    public void showAd(Activity activity, TaskCallback callback) {
        callback.onShowAdComplete();
    }
}
