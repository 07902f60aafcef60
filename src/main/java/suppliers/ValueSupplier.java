/*
 * Declares one call that hands back a value on demand.
 */
package suppliers;

public interface ValueSupplier {
    Object supply();
}
