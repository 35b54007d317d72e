/*
 * Stores the given SwitchingProvider in a final field and holds nothing else.
 */
package app.di;

public final class ViewFactory {
    public final SwitchingProvider component;

    public ViewFactory(SwitchingProvider component) {
        this.component = component;
    }
}
