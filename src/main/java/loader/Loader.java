package loader;

import com.bumptech.glide.load.data.DataFetcher;

/**
 * Turns a model (a resource id, an asset or content Uri, bytes) into a fetcher of its data; null
 * when the model is not one this loader handles.
 */
public interface Loader {
    DataFetcher load(Object model);
}
