package com.google.android.gms.internal.ads;

import android.content.Context;

import y3.d2_2;

/**
 * Stand-in for an obfuscated class that is both the image loader's unit transcoder (the default
 * decode step gives the resource back as it is) and a Mobile Ads SDK helper: a shared instance
 * and the request parcel maker.
 */
public final class tk {
    public static final tk F = new tk();

    public Object transcode(Object resource) {
        return resource;
    }

    /** The request as the ad service takes it; the stand-in sends the request itself. */
    public static d2_2 u(Context context, d2_2 request) {
        return request;
    }
}
