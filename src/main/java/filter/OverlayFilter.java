package filter;

/** A pink veil over the photo. */
public class OverlayFilter extends MovieFilter {
    public OverlayFilter() {
        super(new float[]{0.6f, 0, 0, 0, 93, 0, 0.6f, 0, 0, 12, 0, 0, 0.6f, 0, 0, 40, 0, 0, 1, 0});
    }
}
