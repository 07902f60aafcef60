/*
 * Groups a data class, a resource class and a Decoder in final fields, set once by the
 * constructor.
 */
package app.registry;

import codec.Decoder;

public final class ConverterEntry {
    public final Class dataClass;
    public final Decoder decoder;
    public final Class resourceClass;

    public ConverterEntry(Class dataClass, Class resourceClass, Decoder decoder) {
        this.dataClass = dataClass;
        this.decoder = decoder;
        this.resourceClass = resourceClass;
    }
}
