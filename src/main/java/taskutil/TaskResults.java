/*
 * Builds tasks already finished with a result or an exception, so continuations added to them run
 * at once.
 */
package taskutil;

import tasks.Task;
import tasks.TaskSource;

/** Tasks that are complete from the start. */
public final class TaskResults {
    private TaskResults() {
    }

    public static Task forResult(Object result) {
        TaskSource source = new TaskSource();
        source.setResult(result);
        return source.task;
    }

    public static Task forException(Exception exception) {
        TaskSource source = new TaskSource();
        // getResult on this task throws.
        source.setException(exception);
        return source.task;
    }
}
