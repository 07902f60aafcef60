package loader;

/**
 * The registry handed to loader factories. The factories of this app build self-contained
 * loaders, so it lends them nothing.
 */
public final class LoaderRegistry {
}
