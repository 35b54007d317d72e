/*
 * Holds the SwitchingProvider it was given and adds no behavior.
 */
package app.di;

public final class ProviderHolderJ {
    public final SwitchingProvider provider;

    public ProviderHolderJ(SwitchingProvider provider) {
        this.provider = provider;
    }
}
