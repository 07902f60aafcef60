package com.google.android.gms.internal.ads;

/**
 * Stand-in for an item the Mobile Ads SDK hands to its listeners.
 */
public final class x5_2 {
    public final Object value;

    public x5_2(Object value) {
        this.value = value;
    }
}
