package codec;

import java.io.IOException;

/** Decodes data of one kind into a resource, when it handles that data. */
public interface Decoder {
    boolean handles(Object data) throws IOException;

    Object decode(Object data, int width, int height) throws IOException;
}
