package filter;

/** Five colour looks: 1 sepia, 2 negative, 3 cool, 4 red and blue swapped, 5 faded. */
public class LookupFilter extends MovieFilter {
    public LookupFilter(int look) {
        super(look == 1 ? new float[]{0.39f, 0.77f, 0.19f, 0, 0, 0.35f, 0.69f, 0.17f, 0, 0, 0.27f, 0.53f, 0.13f, 0, 0, 0, 0, 0, 1, 0}
                : look == 2 ? scale(-1, -1, -1, 255)
                : look == 3 ? scale(0.7f, 0.9f, 1.3f, 10)
                : look == 4 ? new float[]{0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0}
                : scale(0.5f, 0.5f, 0.5f, 90));
    }
}
