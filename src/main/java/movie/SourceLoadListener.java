package movie;

import java.util.ArrayList;

/** Hears how the loading of a photo source goes: loaded counts the photos read, failed lists the rest. */
public interface SourceLoadListener {
    void onPreparing(float progress);

    void onLoaded(Movie source, int loaded, ArrayList failed);
}
