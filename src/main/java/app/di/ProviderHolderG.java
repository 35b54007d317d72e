/*
 * Holds the ComponentProvider whose index 9 returned it; adds no behavior.
 */
package app.di;

public final class ProviderHolderG {
    public final ComponentProvider provider;

    public ProviderHolderG(ComponentProvider provider) {
        this.provider = provider;
    }
}
