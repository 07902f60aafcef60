/*
 * Accepts only Uris with the file, android.resource or content scheme and hands them to the Uri
 * fetcher factory.
 */
package loader;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

/** Loads file, android.resource and content Uris through the Uri fetcher factory. */
public final class ContentUriLoader implements Loader {
    public final UriFetcherFactory factory;

    public ContentUriLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }

    @Override
    public DataFetcher load(Object model) {
        // The model is cast to Uri, so it has to be a Uri.
        String scheme = ((Uri) model).getScheme();
        // A Uri with no scheme returns null, because each test calls equals on the constant.
        if (!"file".equals(scheme) && !"android.resource".equals(scheme) && !"content".equals(scheme)) return null;
        return factory.buildFetcher((Uri) model);
    }
}
