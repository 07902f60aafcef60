package dispatch;

import java.util.ArrayDeque;

import app.image.TaskRunnable;

/**
 * Runs queued tasks on its delegate with at most parallelism workers at a time; each worker is a
 * TaskRunnable running the dispatcher loop, and obtainTask hands it the next task or retires it.
 */
public final class BoundedDispatcher {
    public final Delegate delegate;
    public final int parallelism;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private int workers;

    public BoundedDispatcher(Delegate delegate, int parallelism) {
        this.delegate = delegate;
        this.parallelism = parallelism;
    }

    public void dispatch(Runnable task) {
        synchronized (queue) {
            queue.add(task);
            if (workers >= parallelism) return;
            workers++;
            task = queue.poll();
        }
        delegate.dispatch(this, new TaskRunnable(this, 6, task));
    }

    public Runnable obtainTask() {
        synchronized (queue) {
            Runnable next = queue.poll();
            if (next == null) workers--;
            return next;
        }
    }

    /** Where the workers run. */
    public interface Delegate {
        boolean isDispatchNeeded();

        void dispatch(Object context, Runnable worker);
    }
}
