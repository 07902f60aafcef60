package mobileads;

import android.content.Context;

/**
 * Stand-in for the SDK's task that initialises it on an executor (mode 0: background thread,
 * 1: ad-loader thread).
 */
public final class InitializationTask implements Runnable {
    public final AdsSettingsManager manager;
    public final Context context;
    public final int mode;

    public InitializationTask(AdsSettingsManager manager, Context context, int mode) {
        this.manager = manager;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void run() {
        synchronized (manager.settingsLock) {
            manager.initialize(context);
        }
    }
}
