package adtypes;

/**
 * Stand-in for the Mobile Ads SDK's resolved ad size: the format name and its width and height in dp.
 */
public final class ResolvedFormat {
    public final String format;
    public final int width;
    public final int height;

    public ResolvedFormat(String format, int width, int height) {
        this.format = format;
        this.width = width;
        this.height = height;
    }
}
