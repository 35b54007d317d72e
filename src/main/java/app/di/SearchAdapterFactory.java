package app.di;

/**
 * Holds the fragment provider it was built with and adds no behaviour of its own.
 */
public final class SearchAdapterFactory {
    public final ComponentProvider provider;

    public SearchAdapterFactory(ComponentProvider provider) {
        this.provider = provider;
    }
}
