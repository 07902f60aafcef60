package request;

import codec.CacheKey;
import imaging.ImageOptions;

/**
 * Options of an image request: cache strategy, center-crop and the signature keying the cached image.
 */
public class LoadOptions {
    public ImageOptions cacheOptions = ImageOptions.DEFAULT;
    public boolean centerCrop;
    public CacheKey signature;

    public LoadOptions d(ImageOptions options) {
        cacheOptions = options;
        return this;
    }

    public LoadOptions m() {
        centerCrop = true;
        return this;
    }

    public LoadOptions signature(CacheKey key) {
        signature = key;
        return this;
    }
}
