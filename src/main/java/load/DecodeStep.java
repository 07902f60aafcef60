package load;

import com.google.android.gms.internal.ads.tk;

import java.util.List;

import codec.Decoder;
import pools.SyncPool;

/** One way to decode data: its decoders, tried in order, and the transcoder of their result. */
public final class DecodeStep {
    public final Class dataClass;
    public final Class resourceClass;
    public final Class transcodeClass;
    public final List<Decoder> decoders;
    public final tk transcoder;
    public final SyncPool pool;

    public DecodeStep(Class dataClass, Class resourceClass, Class transcodeClass, List decoders, tk transcoder, SyncPool pool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.decoders = decoders;
        this.transcoder = transcoder;
        this.pool = pool;
    }
}
