package imaging;

/**
 * Disk cache strategy of an image request: whether the source data and the decoded result are cached.
 */
public final class ImageOptions {
    public static final ImageOptions CACHE_STRATEGY = new ImageOptions(true, true);
    public static final ImageOptions DEFAULT = new ImageOptions(true, false);

    public final boolean cacheSource;
    public final boolean cacheResult;

    public ImageOptions(boolean cacheSource, boolean cacheResult) {
        this.cacheSource = cacheSource;
        this.cacheResult = cacheResult;
    }
}
