package picker;

/** Maps a filter type's ordinal to the case that builds its filter; 0 means no filter. */
public final class FilterSwitchMap {
    public static final int[] TYPE_INDEX = new int[FilterOption.Type.values().length];

    static {
        FilterOption.Type[] types = FilterOption.Type.values();
        for (int i = 1; i < types.length; i++) {
            TYPE_INDEX[types[i].ordinal()] = i;
        }
    }
}
