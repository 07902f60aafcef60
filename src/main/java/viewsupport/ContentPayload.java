package viewsupport;

import android.content.ClipData;
import android.view.ContentInfo;

/** Content handed to a view (paste, drop): the clip, its source, flags and the platform object. */
public interface ContentPayload {
    int getFlags();

    ClipData getClip();

    ContentInfo getWrapped();

    int getSource();
}
