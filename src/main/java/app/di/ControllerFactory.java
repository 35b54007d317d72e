/*
 * Keeps the SwitchingProvider passed to its constructor in a final field.
 */
package app.di;

public final class ControllerFactory {
    public final SwitchingProvider component;

    public ControllerFactory(SwitchingProvider component) {
        this.component = component;
    }
}
