package load;

import java.util.List;

import pools.SyncPool;

/** The decode steps for one data, resource and transcode class triple, tried in order. */
public final class LoadChain {
    public final Class dataClass;
    public final Class resourceClass;
    public final Class transcodeClass;
    public final List<DecodeStep> steps;
    public final SyncPool pool;

    public LoadChain(Class dataClass, Class resourceClass, Class transcodeClass, List steps, SyncPool pool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.steps = steps;
        this.pool = pool;
    }
}
