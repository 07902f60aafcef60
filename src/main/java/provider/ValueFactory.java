package provider;

/** Makes a new value when a pool has none to lend. */
public interface ValueFactory {
    Object create();
}
