/*
 * Exposes one shared constant array holding a single attribute id.
 */
package app.attrs;

public abstract class AttrIds {
    public static final int[] ATTRS = {2130903397};
}
