package streams;

import com.bumptech.glide.load.data.e_2;

import loader.ByteConverter;
import loader.Loader;

/** Loads a byte array as the data its converter makes of it. */
public final class StreamLoader implements Loader {
    public final ByteConverter converter;

    public StreamLoader(ByteConverter converter) {
        this.converter = converter;
    }

    @Override
    public e_2 load(Object model) {
        return new e_2() {
            @Override
            public Object loadData() {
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
