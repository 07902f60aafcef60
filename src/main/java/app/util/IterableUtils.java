/*
 * Copies an ItemSequence into a list whose type depends on its size. No items give
 * EmptyItemList.INSTANCE, one gives an immutable singleton list, and more give the mutable
 * ArrayList, so callers cannot count on modifying the result.
 */
package app.util;

import collections.CollectionUtilsBase;
import collections.EmptyItemList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class IterableUtils extends CollectionUtilsBase {
    public static final List toList(ItemSequence iterable) {
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        int size = arrayList.size();
        if (size == 0) {
            return EmptyItemList.INSTANCE;
        } else if (size != 1) {
            return arrayList;
        } else {
            return Collections.singletonList(arrayList.get(0));
        }
    }
}
