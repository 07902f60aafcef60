package executor;

import java.util.concurrent.Executor;

/** An executor of one kind of load work (disk cache, source, unlimited source, animation). */
public interface TaskExecutor extends Executor {
}
