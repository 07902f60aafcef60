package v4;

import androidx.appcompat.widget.r;

import java.util.ArrayList;

import picker.TransferType;

/** Builds the slideshow movie from a photo source: one segment of PHOTO_MS per photo. */
public final class MovieFactory {
    public static final int PHOTO_MS = 2000;
    public static final int TRANSFER_MS = 600;

    public static r rebuild(r source, TransferType transfer) {
        ArrayList segments = new ArrayList();
        for (int i = 0; i < source.r(); i++) {
            segments.add(PHOTO_MS);
        }
        r movie = new r(source, segments);
        movie.transfer = transfer;
        return movie;
    }
}
