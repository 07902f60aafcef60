package calls;

/** The video editor screen that is open, for callbacks that arrive off its thread. */
public final class ActiveEditor {
    public static Object activity;
}
