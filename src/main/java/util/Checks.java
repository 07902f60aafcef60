package util;

public final class Checks {
    private Checks() {
    }

    /** Reached only for an object the code has no handler for. */
    public static void fail(Object unexpected) {
        throw new IllegalStateException("Unexpected " + unexpected);
    }
}
