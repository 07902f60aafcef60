package movie;

import java.util.ArrayList;

import picker.TransferType;

/**
 * The slideshow's photo source and movie. A source holds the photo paths; a movie holds its
 * source, its scenes (or segments) and the renderer that draws it.
 */
public class Movie {
    public final ArrayList photos;
    public Movie source;
    public ArrayList segments;
    public Object renderer;
    public TransferType transfer;

    public Movie(ArrayList photos) {
        this.photos = photos;
    }

    public Movie(Movie source, ArrayList segments) {
        this.photos = source.photos;
        this.source = source;
        this.segments = segments;
    }

    /** Number of photos the source holds. */
    public int photoCount() {
        return photos == null ? 0 : photos.size();
    }
}
