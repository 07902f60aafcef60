package signature;

import codec.CacheKey;

/**
 * Cache key made of one object, equal when the objects are equal.
 */
public final class ObjectSignature implements CacheKey {
    public final Object object;

    public ObjectSignature(Object object) {
        this.object = object;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ObjectSignature && object.equals(((ObjectSignature) o).object);
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }
}
