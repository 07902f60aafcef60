package androidx.appcompat.widget;

import java.util.ArrayList;

/**
 * The slideshow's photo source and movie. A source holds the photo paths; a movie holds its
 * source in {@code l}, its scenes (or segments) and the renderer {@code p} that draws it.
 */
public class r {
    public final ArrayList photos;
    public Object l;
    public ArrayList segments;
    public Object p;
    public picker.TransferType transfer;

    public r(ArrayList photos) {
        this.photos = photos;
    }

    public r(r source, ArrayList segments) {
        this.photos = source.photos;
        this.l = source;
        this.segments = segments;
    }

    /** Number of photos the source holds. */
    public int r() {
        return photos == null ? 0 : photos.size();
    }
}
