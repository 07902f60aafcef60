package loader;

import android.content.res.Resources;
import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

/**
 * Loads a resource id as its android.resource Uri through the Uri loader; an id the resources do
 * not know gives no fetcher.
 */
public final class ResourceLoader implements Loader {
    public final Resources resources;
    public final Loader uriLoader;

    public ResourceLoader(Resources resources, Loader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Override
    public DataFetcher load(Object model) {
        int id = (Integer) model;
        Uri uri;
        try {
            uri = Uri.parse("android.resource://" + resources.getResourcePackageName(id) + '/'
                    + resources.getResourceTypeName(id) + '/' + resources.getResourceEntryName(id));
        } catch (Resources.NotFoundException e) {
            return null;
        }
        return uriLoader.load(uri);
    }
}
