/*
 * Gives each output channel the same weighted sum 0.3R + 0.59G + 0.11B.
 */
package filter;

/** Grey scale. */
public class MonoFilter extends MovieFilter {
    public MonoFilter() {
        super(new float[]{0.3f, 0.59f, 0.11f, 0, 0, 0.3f, 0.59f, 0.11f, 0, 0, 0.3f, 0.59f, 0.11f, 0, 0, 0, 0, 0, 1, 0});
    }
}
