/*
 * Holds a single SwitchingProvider, fixed at construction in a final field.
 */
package app.di;

public final class WorkerFactory {
    public final SwitchingProvider component;

    public WorkerFactory(SwitchingProvider component) {
        this.component = component;
    }
}
