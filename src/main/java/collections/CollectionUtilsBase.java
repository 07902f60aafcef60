package collections;

/** Base of the collection helper classes. */
public abstract class CollectionUtilsBase {
}
