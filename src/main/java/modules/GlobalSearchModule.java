package modules;

/**
 * The global search screen's module of the fragment component. It holds no state; ComponentProvider
 * checks that it is present before building the search adapters.
 */
public final class GlobalSearchModule {
}
