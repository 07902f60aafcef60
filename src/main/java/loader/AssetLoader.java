/*
 * Handles only Uris that start with the android_asset file prefix. It strips the prefix and asks
 * the factory for a fetcher of the rest, and returns null for any other model.
 */
package loader;

import android.content.res.AssetManager;
import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

/** Loads file:///android_asset/... Uris through the asset fetcher factory. */
public final class AssetLoader implements Loader {
    private static final String PREFIX = "file:///android_asset/";
    public final AssetManager assets;
    public final AssetFetcherFactory factory;

    public AssetLoader(AssetManager assets, AssetFetcherFactory factory) {
        this.assets = assets;
        this.factory = factory;
    }

    @Override
    public DataFetcher load(Object model) {
        String uri = model.toString();
        if (!(model instanceof Uri) || !uri.startsWith(PREFIX)) return null;
        return factory.buildFetcher(assets, uri.substring(PREFIX.length()));
    }
}
