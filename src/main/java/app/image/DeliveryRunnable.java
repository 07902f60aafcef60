/*
 * Hands the result of a finished image load back to its ImageCallback. TaskRunnable kind 0 builds
 * one after decoding and posts it through the request's main-looper Handler, so the callbacks run
 * on the main thread.
 */
package app.image;

/**
 * Delivers the result of a finished {@link TaskRunnable} to its callback on the main thread.
 * Kind 0 reports success, any other kind reports a failure.
 */
public final class DeliveryRunnable implements Runnable {
    public final int kind;
    public final TaskRunnable owner;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    TaskRunnable task = this.owner;
                    ImageRequest request = (ImageRequest) task.target;
                    // Both checks read targetState when delivery runs, not when the load started.
                    // A value of 4 passes both checks, giving onStateReady and then onBitmapReady,
                    // while 2 gives only onStateReady.
                    if (request.targetState >= 2) {
                        ((ImageCallback) task.payload).onStateReady(request);
                    }
                    TaskRunnable task1 = this.owner;
                    ImageRequest request1 = (ImageRequest) task1.target;
                    if (request1.targetState == 4) {
                        ((ImageCallback) task1.payload).onBitmapReady(request1, request1.bitmap);
                    }
                    return;
                }
            default:
                {
                    TaskRunnable task = this.owner;
                    ((ImageCallback) task.payload).onFailed((ImageRequest) task.target);
                    return;
                }
        }
    }

    public DeliveryRunnable(TaskRunnable taskRunnable, int i) {
        this.kind = i;
        this.owner = taskRunnable;
    }
}
