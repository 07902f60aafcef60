package com.google.android.gms.internal.ads;

import java.util.ArrayList;

/**
 * Stand-in for the Mobile Ads SDK's item collector: b keeps each item it is handed, in order.
 */
public final class ks {
    public final ArrayList<x5_2> items = new ArrayList<>();

    public void b(x5_2 item) {
        items.add(item);
    }
}
