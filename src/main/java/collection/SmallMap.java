package collection;

import androidx.collection.ArrayMap;

/** An array-backed map for the few entries a registry keeps. */
public final class SmallMap extends ArrayMap {
}
