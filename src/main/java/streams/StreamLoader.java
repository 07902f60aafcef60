/*
 * Turns a byte-array model into a fetcher that converts it only when its data is loaded.
 */
package streams;

import com.bumptech.glide.load.data.DataFetcher;

import loader.ByteConverter;
import loader.Loader;

/** Loads a byte array as the data its converter makes of it. */
public final class StreamLoader implements Loader {
    public final ByteConverter converter;

    public StreamLoader(ByteConverter converter) {
        this.converter = converter;
    }

    @Override
    public DataFetcher load(Object model) {
        return new DataFetcher() {
            @Override
            public Object loadData() {
                // The model is cast only here, so a model that is not a byte array fails at load
                // time rather than when load is called.
                return converter.convert((byte[]) model);
            }

            @Override
            public void cleanup() {
            }

            @Override
            public Class getDataClass() {
                return converter.getDataClass();
            }
        };
    }
}
