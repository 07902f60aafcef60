package tasks;

/** Runs after a task completes and returns the task that takes its place. */
public interface TaskContinuation {
    Object then(Task task) throws Exception;
}
