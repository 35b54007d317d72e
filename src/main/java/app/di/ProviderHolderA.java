/*
 * Holds the ComponentProvider whose index 1 returned it; adds no behavior.
 */
package app.di;

public final class ProviderHolderA {
    public final ComponentProvider provider;

    public ProviderHolderA(ComponentProvider provider) {
        this.provider = provider;
    }
}
