package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads SDK's flag list; flags keep their defaults.
 */
public final class pe {
    public static final le g9 = new le(Boolean.FALSE);

    /** Loads the server flags for this context: there are none. */
    public static void a(Context context) {
    }
}
