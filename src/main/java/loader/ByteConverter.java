package loader;

/** Turns raw bytes into the data type a byte loader hands on. */
public interface ByteConverter {
    Object convert(byte[] bytes);

    Class getDataClass();
}
