package app.util;

import java.util.Iterator;

/** A sequence of items read once through its iterator. */
public interface ItemSequence {
    Iterator iterator();
}
