/*
 * Wraps one SwitchingProvider, which is set at construction and never reassigned.
 */
package app.di;

public final class FragmentFactory {
    public final SwitchingProvider component;

    public FragmentFactory(SwitchingProvider component) {
        this.component = component;
    }
}
