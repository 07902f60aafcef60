package keys;

/** A lookup key kept in MultiTypeHelper's key pool (type 6) so lookups make no garbage. */
public final class PooledKey {
}
