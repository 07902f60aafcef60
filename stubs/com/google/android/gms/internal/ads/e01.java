package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK's value supplier interface.
 */
public interface e01 {
    Object supply();
}
