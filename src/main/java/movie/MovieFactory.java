package movie;

import java.util.ArrayList;

import picker.TransferType;

/** Builds the slideshow movie from a photo source: one segment of PHOTO_MS per photo. */
public final class MovieFactory {
    public static final int PHOTO_MS = 2000;
    public static final int TRANSFER_MS = 600;

    public static Movie rebuild(Movie source, TransferType transfer) {
        ArrayList segments = new ArrayList();
        for (int i = 0; i < source.photoCount(); i++) {
            segments.add(PHOTO_MS);
        }
        Movie movie = new Movie(source, segments);
        movie.transfer = transfer;
        return movie;
    }
}
