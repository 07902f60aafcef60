package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the image library's local Uri stream fetcher: opens the Uri through the content
 * resolver.
 */
public final class StreamLocalUriFetcher implements DataFetcher {
    public final ContentResolver resolver;
    public final Uri uri;
    private InputStream data;

    public StreamLocalUriFetcher(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }

    @Override
    public Object loadData() throws IOException {
        // Unlike Glide, contact Uris get no special photo lookup, and every Uri is opened
        // directly.
        data = resolver.openInputStream(uri);
        if (data == null) throw new FileNotFoundException("nothing to read at " + uri);
        return data;
    }

    @Override
    public void cleanup() {
        try {
            if (data != null) data.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }
}
