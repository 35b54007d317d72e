/*
 * Keeps the AppComponent it is built with and declares itself the injector and entry-point types
 * for the media playback and web socket services, and a Hilt ServiceComponent; its body adds no
 * methods.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import app.news.MediaPlaybackServiceInjector;
import app.realtime.WebSocketServiceInjector;
import remote.RemoteEntryPoint;
import repository.RepositoryEntryPoint;

public final class RepositoryBinder implements MediaPlaybackServiceInjector, WebSocketServiceInjector, RemoteEntryPoint, RepositoryEntryPoint,
        GeneratedComponent, dagger.hilt.android.components.ServiceComponent {
    public final AppComponent component;

    public RepositoryBinder(AppComponent component) {
        this.component = component;
    }
}
