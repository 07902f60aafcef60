package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Mobile Ads SDK flag: a name-less value with its default.
 */
public final class le {
    public final Object defaultValue;

    public le(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
