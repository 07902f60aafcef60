package com.bumptech.glide;

import android.content.Context;

/**
 * Stand-in for Glide (the image loading library): hands out a RequestManager per context.
 */
public final class Glide {
    private static Glide instance;

    public static synchronized RequestManager with(Context context) {
        if (instance == null) {
            instance = new Glide();
        }
        return new RequestManager(instance, context);
    }
}
