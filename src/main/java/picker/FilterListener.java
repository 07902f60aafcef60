package picker;

/** Owner of a MovieFilterView; a filter is applied only while one is set. */
public interface FilterListener {
}
