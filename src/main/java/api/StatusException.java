package api;

/** A failed service call, with the status the service answered. */
public final class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(status.statusCode + ": " + status.message);
        this.status = status;
    }

    /** A service's status: code 0 is success. */
    public static final class Status {
        public final int statusCode;
        public final String message;

        public Status(int statusCode, String message) {
            this.statusCode = statusCode;
            this.message = message;
        }
    }
}
