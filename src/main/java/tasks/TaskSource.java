package tasks;

/** Completes its task once, with a result or with a failure. */
public final class TaskSource {
    public final TaskImpl task = new TaskImpl();

    public void setResult(Object result) {
        task.finish(result, null, false);
    }

    public void setException(Exception exception) {
        task.finish(null, exception, false);
    }

    public void cancel() {
        task.finish(null, null, true);
    }

    void copy(TaskImpl from) {
        task.finish(from.result, from.exception, from.canceled);
    }
}
