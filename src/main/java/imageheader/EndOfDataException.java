package imageheader;

import java.io.IOException;

/** Thrown when a header read finds the end of the data instead of a value. */
public final class EndOfDataException extends IOException {
    public EndOfDataException() {
        super("the data ended before the value was read");
    }
}
