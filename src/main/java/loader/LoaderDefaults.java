package loader;

import com.bumptech.glide.load.data.e_2;

/** The loader whose data is the model itself. */
public final class LoaderDefaults implements Loader {
    public static final LoaderDefaults instance = new LoaderDefaults();

    @Override
    public e_2 load(Object model) {
        return new e_2() {
            @Override
            public Object loadData() {
                return model;
            }

            @Override
            public void cleanup() {
            }

            @Override
            public Class getDataClass() {
                return model.getClass();
            }
        };
    }
}
