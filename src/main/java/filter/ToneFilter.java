/*
 * Red becomes 1.2 × R + 25, green G + 10 and blue 0.7 × B.
 */
package filter;

/** Warm tone. */
public class ToneFilter extends MovieFilter {
    public ToneFilter() {
        super(new float[]{1.2f, 0, 0, 0, 25, 0, 1, 0, 0, 10, 0, 0, 0.7f, 0, 0, 0, 0, 0, 1, 0});
    }
}
