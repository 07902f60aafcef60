/*
 * Stores load chains keyed by a data, resource and transcode class triple, in a map locked on the
 * map itself. A shared default chain is stored in place of a null chain.
 */
package app.registry;

import com.google.android.gms.internal.ads.tk;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import collection.SmallMap;
import key.ClassKey;
import load.DecodeStep;
import load.LoadChain;

public final class ConverterRegistry {
    public static final LoadChain DEFAULT_CONVERTER;
    /**
     * Every write in register holds this map's own monitor.
     */
    public final SmallMap converters = new SmallMap();
    public final AtomicReference pendingLoad = new AtomicReference(null);

    static {
        Class cls = Object.class;

        // Stand-in chain stored for class combinations that have no real one.
        DEFAULT_CONVERTER =
                new LoadChain(
                        cls,
                        cls,
                        cls,
                        Collections.singletonList(
                                new DecodeStep(
                                        cls, cls, cls, Collections.emptyList(), new tk(), null)),
                        null);
    }

    public final void register(
            Class dataClass,
            Class resourceClass,
            Class transcodeClass,
            LoadChain converter) {
        // A null converter is stored as DEFAULT_CONVERTER, so the map never receives a null value
        // from this method.
        LoadChain onAction =
                converter == null ? DEFAULT_CONVERTER : converter;
        synchronized (converters) {
            // A new ClassKey is built for each call from the three classes, in data, resource,
            // transcode order.
            converters.put(new ClassKey(dataClass, resourceClass, transcodeClass), onAction);
        }
    }
}
