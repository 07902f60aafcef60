package callback;

import ads.AppOpenManager;

/**
 * Callback chosen by index. 20: an app-open ad asked for on coming to the foreground is over, so
 * the manager no longer shows one.
 */
public final class IndexedCallback {
    public final int index;
    public final Object target;

    public IndexedCallback(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    public void onShowAdComplete() {
        switch (index) {
            case 20:
                ((AppOpenManager) target).isShowingAd = false;
                return;
        }
    }
}
