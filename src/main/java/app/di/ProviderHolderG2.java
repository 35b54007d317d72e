/*
 * Holds the SwitchingProvider it was given and adds no behavior.
 */
package app.di;

public final class ProviderHolderG2 {
    public final SwitchingProvider provider;

    public ProviderHolderG2(SwitchingProvider provider) {
        this.provider = provider;
    }
}
