package loader;

/** Builds a loader; the registry lends the loaders a built one may delegate to. */
public interface LoaderFactory {
    Loader build(LoaderRegistry registry);
}
