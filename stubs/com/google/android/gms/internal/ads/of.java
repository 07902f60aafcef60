package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK's switches for initialising off the calling thread; both off,
 * so the SDK initialises on the calling thread.
 */
public final class of {
    public static final of a = new of(Boolean.FALSE);
    public static final of b = new of(Boolean.FALSE);

    public final Object value;

    public of(Object value) {
        this.value = value;
    }

    public Object k() {
        return value;
    }
}
