/*
 * Wraps the model in a fetcher that hands back the model itself and has nothing to release.
 */
package loader;

import com.bumptech.glide.load.data.DataFetcher;

/** The loader whose data is the model itself. */
public final class LoaderDefaults implements Loader {
    /**
     * The loader holds no state, so this one instance is shared.
     */
    public static final LoaderDefaults instance = new LoaderDefaults();

    @Override
    public DataFetcher load(Object model) {
        return new DataFetcher() {
            @Override
            public Object loadData() {
                // The model is returned as it is, with no load step.
                return model;
            }

            @Override
            public void cleanup() {
            }

            @Override
            public Class getDataClass() {
                // The data class is the model's runtime class.
                return model.getClass();
            }
        };
    }
}
