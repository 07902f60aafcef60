package filter;

/** Strong contrast, like paint strokes. */
public class BrushFilter extends MovieFilter {
    public BrushFilter() {
        super(scale(1.8f, 1.8f, 1.8f, -90));
    }
}
