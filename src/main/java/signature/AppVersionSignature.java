package signature;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The app-version cache keys, one per package name (codec.CacheKey values).
 */
public final class AppVersionSignature {
    public static final ConcurrentHashMap CACHE = new ConcurrentHashMap();

    private AppVersionSignature() {
    }
}
