package app.callbacks;

import app.listeners.LauncherRunnable;
import app.soundfile.DecodeProgressListener;

/**
 * Callback chosen by kind. 22: FileSaveThread's progress listener while the saved song is decoded
 * again, which always lets the decode go on. 23: the launcher's ad is over, so the launcher goes on
 * to the next screen as with no ad.
 */
public final class TaskCallback implements DecodeProgressListener {
    public final int kind;
    public final Object target;

    public TaskCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onProgress(double fraction) {
        return true;
    }

    public void onShowAdComplete() {
        switch (kind) {
            case 23:
                new LauncherRunnable(((LauncherRunnable) target).launcher, 0).run();
                return;
        }
    }
}
