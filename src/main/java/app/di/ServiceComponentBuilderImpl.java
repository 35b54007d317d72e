package app.di;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Builds the service component that a service's ServiceComponentManager asks for. Every build()
 * gives a new RepositoryBinder over the same application component.
 */
public final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    public final AppComponent component;

    public ServiceComponentBuilderImpl(AppComponent component) {
        this.component = component;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
        // The component reaches its service through the cast in the service's base class, so the
        // instance is not kept here.
        return this;
    }

    @Override
    public ServiceComponent build() {
        return new RepositoryBinder(component);
    }
}
