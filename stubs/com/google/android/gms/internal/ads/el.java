package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK's mediation adapter creator; there are no adapters.
 */
public final class el {
}
