package imageheader;

import java.io.IOException;

/** Reads the bytes of an image header: unsigned values, byte runs and skips. */
public interface ByteReader {
    short readUInt8() throws IOException;

    int readUInt16() throws IOException;

    int readBytes(int count, byte[] into) throws IOException;

    long skip(long count) throws IOException;
}
