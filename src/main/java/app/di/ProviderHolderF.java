/*
 * Holds the ComponentProvider whose index 6 returned it; adds no behavior.
 */
package app.di;

public final class ProviderHolderF {
    public final ComponentProvider provider;

    public ProviderHolderF(ComponentProvider provider) {
        this.provider = provider;
    }
}
