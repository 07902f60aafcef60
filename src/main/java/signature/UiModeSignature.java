package signature;

import codec.CacheKey;

/**
 * Cache key of a resource that depends on the UI (night) mode and on the app version key.
 */
public final class UiModeSignature implements CacheKey {
    public final int uiMode;
    public final CacheKey versionKey;

    public UiModeSignature(int uiMode, CacheKey versionKey) {
        this.uiMode = uiMode;
        this.versionKey = versionKey;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UiModeSignature && uiMode == ((UiModeSignature) o).uiMode
                && versionKey.equals(((UiModeSignature) o).versionKey);
    }

    @Override
    public int hashCode() {
        return versionKey.hashCode() * 31 + uiMode;
    }
}
