package app.image;

import app.image.ImageRequest;
import app.image.TaskRunnable;

/** Background work by kind. 26: reloads an ImageRequest whose last decode failed or never ran. */
public final class ReloadRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ReloadRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 26:
            default:
                ImageRequest request = (ImageRequest) target;
                new TaskRunnable(request, 0, null).run();
        }
    }
}
