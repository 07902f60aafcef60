/*
 * Appends separator then name to the builder and returns all of the builder's text so far.
 */
package app.solver;

/** Joins a printed row term. */
final class ToStringHelper {
    private ToStringHelper() {
    }

    static String appendTerm(StringBuilder builder, String separator, String name) {
        return builder.append(separator).append(name).toString();
    }
}
