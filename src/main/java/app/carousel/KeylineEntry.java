package app.carousel;

/** One keyline of a carousel; CarouselDebugDecoration draws a line per entry. */
public final class KeylineEntry {
}
