package codec;

/**
 * A key that tells cached images apart: implementations compare by value (equals/hashCode).
 */
public interface CacheKey {
}
