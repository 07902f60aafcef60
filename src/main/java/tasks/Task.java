package tasks;

/** The outcome of an asynchronous call: a result, a failure, or a cancellation. */
public abstract class Task {
    public abstract boolean isSuccessful();

    public abstract Object getResult();

    public abstract Exception getException();

    /** The task the continuation returns once this one completes. */
    public abstract Task continueWithTask(TaskContinuation continuation);
}
