package app.di;

import dagger.hilt.internal.GeneratedComponent;
import news.NewsComponentMarker;
import remote.RemoteEntryPoint;
import repository.RepositoryEntryPoint;

/**
 * Binds the marker and entry point interfaces to one application component. It has no methods of
 * its own.
 */
public final class RepositoryBinder implements NewsComponentMarker, RemoteEntryPoint, RepositoryEntryPoint,
        GeneratedComponent {
    public final AppComponent component;

    public RepositoryBinder(AppComponent component) {
        this.component = component;
    }
}
