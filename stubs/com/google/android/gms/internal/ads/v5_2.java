package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK's item listener interface.
 */
public interface v5_2 {
    void h(x5_2 item);
}
