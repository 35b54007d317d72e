package app.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * Creates the AppComponent for the application. The component manager calls get() once, on the
 * first request for the component.
 */
public final class ApplicationComponentSupplier implements ComponentSupplier {
    public final Application application;

    public ApplicationComponentSupplier(Application application) {
        this.application = application;
    }

    @Override
    public Object get() {
        return new AppComponent(application);
    }
}
