/*
 * A Hilt base for the media session service that lazily creates its component manager and injects
 * dependencies on the first onCreate. It copies shared prefs storage and an analytics tracker from
 * the app component into the MediaPlaybackService fields, then calls the base onCreate.
 */
package app.news;

import app.di.AppComponent;
import app.di.RepositoryBinder;
import app.links.AnalyticsTracker;
import com.quaranix.messenger.android.feature.home.news.MediaPlaybackService;
import storage.SharedPrefsStorage;

public abstract class MediaPlaybackServiceBase extends androidx.media3.session.MediaSessionService implements
    dagger.hilt.internal.GeneratedComponentManager {
    public final Object componentLock = new Object();
    /**
     * The field is volatile so the double-checked creation below publishes a fully built manager
     * to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.ServiceComponentManager componentManager;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // This is the second check under the lock, so two threads that both saw null
                // create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag keeps injection to a single pass even if onCreate runs again on this instance.
        if (!this.injected) {
            this.injected = true;
            MediaPlaybackServiceInjector injector = (MediaPlaybackServiceInjector) this.generatedComponent();
            // The cast assumes this instance is a MediaPlaybackService, so any other subclass
            // would fail here.
            MediaPlaybackService mediaPlaybackService = (MediaPlaybackService)this;
            AppComponent component = ((RepositoryBinder) injector).component;
            mediaPlaybackService.playbackPreferences = (SharedPrefsStorage) component.sharedPrefsStorageProvider.get();
            mediaPlaybackService.mixpanelManager = (AnalyticsTracker)component.mixpanelManagerProvider.get();
        }
        // Injection happens before the base onCreate, so the fields are set when it runs.
        super.onCreate();
    }
}
