package mobileads;

import com.google.android.gms.internal.ads.le;

/**
 * Stand-in for the SDK's client registry; only its flag reader is used. Flags keep their defaults.
 */
public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();

    public final FlagReader flagReader = new FlagReader();

    public static final class FlagReader {
        public Object read(le flag) {
            return flag.defaultValue;
        }
    }
}
