/*
 * Holds the SwitchingProvider it is constructed with, in one final field.
 */
package app.di;

public final class ActivityFactory {
    public final SwitchingProvider component;

    public ActivityFactory(SwitchingProvider component) {
        this.component = component;
    }
}
