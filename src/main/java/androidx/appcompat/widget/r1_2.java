package androidx.appcompat.widget;

import java.util.ArrayList;

/** Hears how the loading of a photo source goes: loaded counts the photos read, failed lists the rest. */
public interface r1_2 {
    void onPreparing(float progress);

    void onLoaded(r source, int loaded, ArrayList failed);
}
