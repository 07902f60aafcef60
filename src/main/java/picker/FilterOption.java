package picker;

/** One tile of the filter list. */
public class FilterOption {
    public enum Type { NONE, TONE, MONO, BRUSH, OVERLAY, LOOKUP1, LOOKUP2, LOOKUP3, LOOKUP4, LOOKUP5 }

    public final Type type;

    public FilterOption(Type type) {
        this.type = type;
    }
}
