package com.bumptech.glide.load.data;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the image library's asset path fetcher: kind 1 opens the asset as a stream, any
 * other kind as a file descriptor.
 */
public final class AssetPathFetcher implements DataFetcher {
    public final AssetManager assets;
    public final String path;
    public final int kind;
    private Closeable data;

    public AssetPathFetcher(AssetManager assets, String path, int kind) {
        this.assets = assets;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public Object loadData() throws IOException {
        data = kind == 1 ? assets.open(path) : assets.openFd(path);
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
        return kind == 1 ? InputStream.class : AssetFileDescriptor.class;
    }
}
