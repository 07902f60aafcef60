/*
 * One shared list that is always empty. size is zero and get throws for every index. The mutators
 * inherited from AbstractList throw, so the list cannot be changed.
 */
package collections;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/** The shared immutable empty list. */
public final class EmptyItemList extends AbstractList implements RandomAccess, Serializable {
    public static final EmptyItemList INSTANCE = new EmptyItemList();

    private EmptyItemList() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("no item " + index + " in an empty list");
    }

    @Override
    public int size() {
        return 0;
    }
}
