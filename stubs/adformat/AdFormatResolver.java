package adformat;

import adtypes.ResolvedFormat;

/**
 * Stand-in for the Mobile Ads SDK's ad-size lookup: resolves a format name to its size in dp.
 * The banner format is 320 x 50; a name it does not know resolves to nothing.
 */
public final class AdFormatResolver {
    public final Object source;

    public AdFormatResolver(Object source) {
        this.source = source;
    }

    public Resolution resolve(Object source, Object size, String format, Object extras, Object listener) {
        return new Resolution(new Box("BANNER".equals(format) ? new ResolvedFormat(format, 320, 50) : null));
    }

    public static final class Resolution {
        public final Box result;

        Resolution(Box result) {
            this.result = result;
        }
    }

    public static final class Box {
        private final Object value;

        Box(Object value) {
            this.value = value;
        }

        public Object unwrap() {
            return value;
        }
    }
}
