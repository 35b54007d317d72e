/*
 * Base for a Hilt-injected Android service. It lazily builds one ServiceComponentManager per
 * service. On the first onCreate it pulls every dependency of WebSocketService from the
 * application component's providers into that service's fields. Injection finishes before
 * super.onCreate() runs, and the injected flag limits it to one pass.
 */
package app.realtime;

import android.app.Service;

import app.di.AppComponent;
import app.di.RepositoryBinder;
import errors.ViewModelErrorHandler;
import app.comment.ChannelRepository;
import app.events.EventBus;
import app.local.LocalStore;
import app.manager.ChannelManager;
import app.notification.NotificationHelper;
import app.repository.RealtimeRepository;
import app.socket.SocketClient;
import storage.SharedPrefsStorage;
import com.quaranix.messenger.android.io.adapter.SocketAdapter;
import com.quaranix.messenger.android.io.api.CoyoApiInterface;
import com.quaranix.messenger.android.io.network.WebSocketService;
import com.squareup.moshi.JsonAdapter;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedService extends Service implements GeneratedComponentManager {
    /**
     * Volatile, so a manager created under the lock is seen fully built by threads that read it
     * without locking.
     */
    public volatile ServiceComponentManager componentManager;
    /**
     * Private monitor guarding creation of componentManager.
     */
    public final Object componentManagerLock;
    /**
     * Set before the first injection, so repeated onCreate calls skip it.
     */
    public boolean injected;
    
    public InjectedService() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }
    
    /**
     * Returns the Hilt component for this service, creating its manager on the first call.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test keeps the common path lock-free, and the
        // second test inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            final Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
    
    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            // Field injection of the service's dependencies from the singleton component.
            final WebSocketServiceInjector injector = (WebSocketServiceInjector) this.generatedComponent();
            // The cast requires the concrete service to be a WebSocketService; any other subclass
            // fails here with ClassCastException.
            final WebSocketService service = (WebSocketService) this;
            // Every dependency below comes from a provider field of this component, fetched with
            // get().
            final AppComponent appComponent = ((RepositoryBinder) injector).component;
            service.socketStateHolder = (SocketStateHolder) appComponent.socketStateHolderProvider.get();
            service.socketEventHandler = (SocketEventHandler) appComponent.socketEventHandlerProvider.get();
            service.connectionConfig = appComponent.connectionConfig();
            service.reconnectPolicy = appComponent.reconnectPolicy();
            service.sharedPrefsStorage = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
            AppComponent.prepareStorage(appComponent);
            // The repository is built here from four provider results plus a freshly created event
            // mapper, not taken from a provider of its own.
            service.realtimeRepository = new RealtimeRepository((CoyoApiInterface) appComponent.apiInterfaceProvider.get(),
                    (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get(),
                    (ChannelRepository) appComponent.channelRepositoryProvider.get(),
                    (LocalStore) appComponent.localStoreProvider.get(), AppComponent.createEventMapper(appComponent));
            service.channelManager = (ChannelManager) appComponent.channelManagerProvider.get();
            service.httpClient = (okhttp3.OkHttpClient) appComponent.httpClientProvider.get();
            // The socket adapter takes eighteen JSON adapters in a fixed positional order;
            // swapping two of them would still compile, since all share the JsonAdapter type.
            service.socketAdapter = new SocketAdapter((JsonAdapter) appComponent.messageAdapterProvider.get(),
                    (JsonAdapter) appComponent.messageDeletedAdapterProvider.get(),
                    (JsonAdapter) appComponent.channelAdapterProvider.get(),
                    (JsonAdapter) appComponent.channelDeletedAdapterProvider.get(),
                    (JsonAdapter) appComponent.readStatusAdapterProvider.get(),
                    (JsonAdapter) appComponent.typingAdapterProvider.get(),
                    (JsonAdapter) appComponent.presenceAdapterProvider.get(),
                    (JsonAdapter) appComponent.userAdapterProvider.get(),
                    (JsonAdapter) appComponent.commentAdapterProvider.get(),
                    (JsonAdapter) appComponent.likeAdapterProvider.get(),
                    (JsonAdapter) appComponent.reactionAdapterProvider.get(),
                    (JsonAdapter) appComponent.timelineItemAdapterProvider.get(),
                    (JsonAdapter) appComponent.timelineItemCreatedAdapterProvider.get(),
                    (JsonAdapter) appComponent.timelineItemSharedAdapterProvider.get(),
                    (JsonAdapter) appComponent.notificationAdapterProvider.get(),
                    (JsonAdapter) appComponent.callAdapterProvider.get(),
                    (JsonAdapter) appComponent.settingsAdapterProvider.get(),
                    (JsonAdapter) appComponent.errorAdapterProvider.get());
            // The typing adapter is fetched again for the service's own field, apart from the one
            // handed to the socket adapter.
            service.typingAdapter = (JsonAdapter) appComponent.typingAdapterProvider.get();
            service.socketClient = (SocketClient) appComponent.socketClientProvider.get();
            service.modelSyncer = (ModelSyncer) appComponent.modelSyncerProvider.get();
            service.errorHandler = (ViewModelErrorHandler) appComponent.viewModelErrorHandlerProvider.get();
            service.eventBus = (EventBus) appComponent.eventBusProvider.get();
            service.uploadQueue = (FileUploader) appComponent.uploadQueueProvider.get();
            service.topicSubscriptions = (TopicSubscriptions) appComponent.topicSubscriptionsProvider.get();
            service.notificationHelper = (NotificationHelper) appComponent.notificationHelperProvider.get();
            service.dispatcher = (kotlin.coroutines.CoroutineContext) appComponent.dispatcherProvider.get();
        }
        // Runs after injection, so a subclass onCreate that calls super first already sees its
        // fields set.
        super.onCreate();
    }
}
