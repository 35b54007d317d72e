package app.di;

/**
 * Holds the fragment provider it was built with and adds no behaviour of its own.
 */
public final class SearchViewModelFactory {
    public final ComponentProvider provider;

    public SearchViewModelFactory(ComponentProvider provider) {
        this.provider = provider;
    }
}
