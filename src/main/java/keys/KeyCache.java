package keys;

import app.toolbar.MultiTypeHelper;

/** The key store of a type-8 MultiTypeHelper, tied back to that helper. */
public final class KeyCache {
    public final MultiTypeHelper owner;

    public KeyCache(MultiTypeHelper owner) {
        this.owner = owner;
    }
}
