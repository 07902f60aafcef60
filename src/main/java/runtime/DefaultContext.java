package runtime;

/** The empty context errors of queued tasks are reported in. */
public final class DefaultContext {
    public static final DefaultContext INSTANCE = new DefaultContext();

    private DefaultContext() {
    }
}
