package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import request.LoadOptions;

/**
 * Stand-in for Glide's RequestBuilder: loads a drawable resource id, or a file path (with or
 * without "file://"), synchronously into an ImageView. An image file is decoded subsampled to
 * the view size; a video file shows a frame when the retriever yields one, else the view is left.
 */
public final class RequestBuilder extends LoadOptions {
    private static final int MAX_SIDE = 1024;

    public final Glide glide;
    public final RequestManager manager;
    public final Class resourceClass;
    public final Context context;
    public Object model;

    public RequestBuilder(Glide glide, RequestManager manager, Class resourceClass, Context context) {
        this.glide = glide;
        this.manager = manager;
        this.resourceClass = resourceClass;
        this.context = context;
    }

    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder apply(LoadOptions options) {
        cacheOptions = options.cacheOptions;
        centerCrop |= options.centerCrop;
        signature = options.signature;
        return this;
    }

    /**
     * Unlike Glide, which loads off the main thread, caches, and waits for the view's laid-out
     * size, this decodes at once on the calling thread. It uses the view's current size, or 1024
     * before layout, and sets nothing when loading fails.
     */
    public void into(ImageView view) {
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
            return;
        }
        String path = String.valueOf(model);
        while (path.startsWith("file://")) {
            path = path.substring(7);
        }
        Bitmap bitmap = decode(path, Math.max(view.getWidth(), view.getHeight()));
        if (bitmap == null) {
            bitmap = videoFrame(path);
        }
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    private static Bitmap decode(String path, int side) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (read(path, options) != null || options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int target = side > 0 ? side : MAX_SIDE;
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= target) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return read(path, options);
    }

    private static Bitmap read(String path, BitmapFactory.Options options) {
        try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    private static Bitmap videoFrame(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
