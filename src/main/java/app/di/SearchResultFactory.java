package app.di;

/**
 * Holds the fragment provider it was built with and adds no behaviour of its own.
 */
public final class SearchResultFactory {
    public final ComponentProvider provider;

    public SearchResultFactory(ComponentProvider provider) {
        this.provider = provider;
    }
}
