/*
 * Holds one task's outcome under its own lock. finish records that outcome once and runs the
 * actions queued by whenComplete, and continueWithTask chains a follow-up task whose outcome is
 * copied into a new TaskSource.
 */
package tasks;

import java.util.ArrayList;

/** The task a TaskSource completes; continuations added before completion run when it completes. */
public final class TaskImpl extends Task {
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;
    private final ArrayList<Runnable> pending = new ArrayList<>();

    @Override
    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    @Override
    public synchronized Object getResult() {
        // A failed task throws instead of returning a result, and a canceled one returns null.
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    @Override
    public Task continueWithTask(TaskContinuation continuation) {
        TaskSource next = new TaskSource();
        whenComplete(() -> {
            try {
                // Anything the continuation throws, including a failed cast of the task it
                // returns, fails the chained task.
                Task follow = (Task) continuation.then(this);
                ((TaskImpl) follow).whenComplete(() -> next.copy((TaskImpl) follow));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next.task;
    }

    /**
     * An action added after completion runs at once on the caller's thread; otherwise it runs on
     * the thread that finishes the task.
     */
    void whenComplete(Runnable action) {
        synchronized (this) {
            if (!complete) {
                pending.add(action);
                return;
            }
        }
        action.run();
    }

    void finish(Object result, Exception exception, boolean canceled) {
        ArrayList<Runnable> actions;
        synchronized (this) {
            // A second completion throws, so each TaskSource completes its task only once.
            if (complete) throw new IllegalStateException("this task has a result already");
            this.complete = true;
            this.result = result;
            this.exception = exception;
            this.canceled = canceled;
            // Queued actions are copied out and run after the lock is released.
            actions = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable action : actions) action.run();
    }
}
