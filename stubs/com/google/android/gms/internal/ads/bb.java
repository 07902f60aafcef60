package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK's wrapper of an app-open load callback and its ad unit.
 */
public final class bb {
    public final t3.a_2 callback;
    public final String adUnitId;

    public bb(t3.a_2 callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
}
