/*
 * Builds a new LinkNavigator on each call from the given NavigationParams and from the image
 * loader, preferences storage and event tracker held by its SwitchingProvider's component; nothing
 * is cached here.
 */
package app.di;

import image.ImageLoader;
import links.LinkNavigator;
import routing.NavigationParams;
import storage.SharedPrefsStorage;
import tracking.EventTracker;

public final class NavigatorFactory {
    public final SwitchingProvider provider;

    public NavigatorFactory(SwitchingProvider provider) {
        this.provider = provider;
    }

    public final LinkNavigator createNavigator(NavigationParams value) {
        SwitchingProvider switchingProvider = this.provider;
        AppComponent component = switchingProvider.component;
        return new LinkNavigator(value, (ImageLoader) component.imageLoaderProvider.get(),
                (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(),
                (EventTracker) component.eventTrackerProvider.get());
    }
}
