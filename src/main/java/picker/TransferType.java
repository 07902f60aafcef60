package picker;

/** The slideshow transitions. */
public enum TransferType {
    NONE, FADE, SLIDE_LEFT, SLIDE_UP, ZOOM, WIPE
}
