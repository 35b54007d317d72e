package app.di;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;

/**
 * Builds the view component that a view's ViewComponentManager asks for. Every build() gives a new
 * ScopedComponent over the same application component.
 */
public final class ViewComponentBuilderImpl implements ViewComponentBuilder {
    public final AppComponent component;

    public ViewComponentBuilderImpl(AppComponent component) {
        this.component = component;
    }

    @Override
    public ViewComponentBuilder view(View view) {
        // The views inject themselves from the component, so the view is not kept here.
        return this;
    }

    @Override
    public ViewComponent build() {
        return new ScopedComponent(component);
    }
}
