package app.di;

/**
 * Holds the application component for the worker factory, which builds each worker from the
 * component's providers. It builds nothing itself.
 */
public final class ServiceFactory {
    public final AppComponent component;

    public ServiceFactory(AppComponent component) {
        this.component = component;
    }
}
