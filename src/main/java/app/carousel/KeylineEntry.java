package app.carousel;

/** One keyline of a carousel; CarouselDebugDecoration draws a line per entry. */
public final class KeylineEntry {
    /** Where the keyline stands, in pixels from the list's left edge. */
    public float location;
}
