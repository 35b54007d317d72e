/*
 * Holds the ComponentProvider whose index 10 returned it; adds no behavior.
 */
package app.di;

public final class ProviderHolderH {
    public final ComponentProvider provider;

    public ProviderHolderH(ComponentProvider provider) {
        this.provider = provider;
    }
}
