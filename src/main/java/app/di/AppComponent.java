package app.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.room.Room;

import com.bumptech.glide.Glide;
import com.quaranix.messenger.android.di.application.GlideConfig;
import com.quaranix.messenger.android.feature.ImageLoaderViewModel;
import com.quaranix.messenger.android.feature.feedbackreminder.FeedbackReminderWorker;
import com.quaranix.messenger.android.io.adapter.SocketEventAdapter;
import com.quaranix.messenger.android.io.adapter.SocketRouteAdapter;
import com.quaranix.messenger.android.io.api.CoyoApiInterface;
import com.quaranix.messenger.android.io.api.OnboardApiInterface;
import com.quaranix.messenger.android.io.network.SessionCheckWorker;
import com.quaranix.messenger.android.io.persistence.CoyoDatabase;
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;
import com.quaranix.messenger.android.io.workmanager.StorageCleanupWorker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.quaranix.messenger.android.io.model.receive.WebSocketBaseResponse;
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelLeaveResponse;
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelStatusUpdatedResponse;
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelUpdatedResponse;
import com.quaranix.messenger.android.io.model.receive.WebSocketMessageCreatedResponse;
import com.quaranix.messenger.android.io.model.receive.WebSocketNotificationResponse;
import com.quaranix.messenger.android.io.model.receive.WebSocketPreviewStatusResponse;
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse;
import com.quaranix.messenger.android.io.network.AnalyticsTrackingWorker;
import com.quaranix.messenger.android.io.network.FileTransferWorker;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import app.channel.ui.ChannelReadSender;
import app.coroutines.MainDispatcher;
import app.data.ChannelStore;
import app.data.ContentMapper;
import app.data.OutboxStore;
import app.data.SyncStateStore;
import app.channel.ui.MessageSyncCoordinator;
import app.repository.InvalidationTracker;
import app.comment.ChannelRepository;
import app.comment.ContactRepository;
import app.comment.MessageRepository;
import app.comment.NotificationRepository;
import app.comment.TimelineRepository;
import zf.ContactDao;
import app.events.EventBus;
import app.imaging.CoilImageLoader;
import app.onboarding.LoginFragment;
import app.links.AnalyticsTracker;
import app.links.RequestExecutor;
import app.links.PreviewUrlBuilder;
import app.links.SessionInfo;
import app.links.SessionLifecycleObserver;
import app.links.UrlResolver;
import app.links.UserColorHelper;
import app.links.UuidGenerator;
import app.local.LocalStore;
import app.manager.ChannelManager;

import app.network.interceptor.BackendHostInterceptor;
import app.network.interceptor.CrashReportingInterceptor;
import app.network.interceptor.ErrorResponseInterceptor;
import app.network.interceptor.SessionHeaderInterceptor;
import app.network.interceptor.TokenRefreshInterceptor;
import app.notification.NotificationHelper;
import app.realtime.ConnectionConfig;
import app.realtime.EventMapper;
import app.realtime.FileUploader;
import app.realtime.ModelSyncer;
import app.realtime.PermissionManager;
import app.realtime.PreviewManager;
import app.realtime.ReactionEventHandler;
import app.realtime.RealtimeConnection;
import app.realtime.ReconnectPolicy;
import app.realtime.SettingsManager;
import app.realtime.SocketEventHandler;
import app.realtime.SocketStateHolder;
import app.realtime.TokenRefresher;
import app.realtime.TopicSubscriptions;
import app.realtime.WorkManagerDelegate;
import app.realtime.WebSocketSubscriptionManager;
import app.service.MediaPlaybackServiceStarter;
import app.session.TimeTrackingRepository;
import app.socket.SocketClient;
import app.storage.PreferenceStore;
import app.sync.SyncMarkerDaoFactory;
import app.sync.SyncScheduler;
import app.translation.TranslationService;
import app.worker.WorkerAssistedFactory;

import core.FeatureConfig;
import core.FeatureManager;

import crash.CrashProxy;

import datasource.ChannelDataSource;
import crash.CrashProxyImpl;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import errors.ErrorMapper;
import errors.ViewModelErrorHandler;

import image.ImageLoader;

import integration.IntegrationConfig;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

import links.LinkHandler;

import logging.Logging;

import markdown.MarkdownRenderer;

import messaging.AuthRepository;

import navigation.UrlNavigator;

import okhttp3.OkHttpClient;
import filesharing.FileSharingManager;
import network.NetworkChecker;
import filetransfer.FileTransferManager;

import onboarding.LoginInjector;

import repository.PresenceRepository;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

import channels.ChannelsRepository;

import social.SocialReactionsRepository;

import state.StateObserver;

import session.SessionStore;

import settings.PasswordStateHolder;

import storage.SharedPrefsStorage;

import tracking.EventTracker;

import translations.TranslationsRepository;

/**
 * The application-wide component. Each xxxProvider hands out one instance for the whole process,
 * built on its first get() from the component's other providers. The create methods build a new
 * object on every call.
 */
public final class AppComponent implements GeneratedComponent,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, DefaultViewModelFactories.ActivityEntryPoint,
        DefaultViewModelFactories.FragmentEntryPoint, LoginInjector, GlideConfig.GlideEntryPoint {
    /**
     * Placeholder host of the API client's base url. BackendHostInterceptor replaces it on every
     * request with the backend stored in the settings; the reserved .invalid name is never looked
     * up.
     */
    public static final String API_BASE_URL = "https://backend.invalid/api/";

    public final Application application;

    public final Provider loggerProvider;
    public final Provider sharedPrefsStorageProvider;
    public final Provider moshiProvider;
    public final Provider httpClientProvider;
    public final Provider retrofitProvider;
    public final Provider apiInterfaceProvider;
    public final Provider onboardApiInterfaceProvider;
    public final Provider previewManagerProvider;
    public final Provider settingsManagerProvider;
    public final Provider socialReactionsRepositoryProvider;
    public final Provider permissionManagerProvider;
    public final Provider workManagerDelegateProvider;
    public final Provider sessionCheckWorkerProvider;
    public final Provider storageCleanupWorkerProvider;
    public final Provider feedbackReminderWorkerProvider;
    public final Provider channelsRepositoryProvider;
    public final Provider channelReadSenderProvider;
    public final Provider crashProxyProvider;
    public final Provider viewModelErrorHandlerProvider;
    public final Provider tokenRefresherProvider;
    public final Provider databaseProvider;
    public final Provider memoryDatabaseProvider;
    public final Provider messageDaoProvider;
    public final Provider channelDaoProvider;
    public final Provider userDaoProvider;
    public final Provider attachmentDaoProvider;
    public final Provider contactDaoProvider;
    public final Provider messageRepositoryProvider;
    public final Provider channelRepositoryProvider;
    public final Provider channelMemberDaoProvider;
    public final Provider passwordStateHolderProvider;
    public final Provider modelSyncerProvider;
    public final Provider uploadQueueProvider;
    public final Provider timeTrackingRepositoryProvider;
    public final Provider analyticsTrackerProvider;
    /**
     * The playback service's name for the analytics tracker; the same provider.
     */
    public final Provider mixpanelManagerProvider;
    public final Provider translationsRepositoryProvider;
    public final Provider sessionStoreProvider;
    public final Provider authRepositoryProvider;
    public final Provider mainSchedulerProvider;
    public final Provider defaultDispatcherProvider;
    public final Provider ioDispatcherProvider;
    public final Provider unreadsDaoProvider;
    public final Provider newColleaguesDaoProvider;
    public final Provider channelPinDaoProvider;
    public final Provider notificationRepositoryProvider;
    public final Provider pageDaoProvider;
    public final Provider ioSchedulerProvider;
    public final Provider imageLoaderProvider;
    public final Provider newsDaoProvider;
    public final Provider sessionInfoProvider;
    public final Provider socketStateHolderProvider;
    public final Provider socketEventHandlerProvider;
    public final Provider localStoreProvider;
    public final Provider channelManagerProvider;
    public final Provider socketClientProvider;
    public final Provider eventBusProvider;
    public final Provider topicSubscriptionsProvider;
    public final Provider notificationHelperProvider;
    public final Provider dispatcherProvider;
    public final Provider messageAdapterProvider;
    public final Provider messageDeletedAdapterProvider;
    public final Provider channelAdapterProvider;
    public final Provider channelDeletedAdapterProvider;
    public final Provider readStatusAdapterProvider;
    public final Provider typingAdapterProvider;
    public final Provider presenceAdapterProvider;
    public final Provider userAdapterProvider;
    public final Provider commentAdapterProvider;
    public final Provider likeAdapterProvider;
    public final Provider reactionAdapterProvider;
    public final Provider timelineItemAdapterProvider;
    public final Provider timelineItemCreatedAdapterProvider;
    public final Provider timelineItemSharedAdapterProvider;
    public final Provider notificationAdapterProvider;
    public final Provider callAdapterProvider;
    public final Provider settingsAdapterProvider;
    public final Provider errorAdapterProvider;
    public final Provider webSocketSubscriptionManagerProvider;
    public final Provider markwonProvider;
    public final Provider markwonEditorProvider;
    public final Provider fileTransferManagerProvider;
    public final Provider analyticsTrackingWorkerProvider;
    public final Provider fileTransferWorkerProvider;
    public final Provider messageSyncCoordinatorProvider;
    public final Provider mediaPlaybackServiceStarterProvider;
    public final Provider timelineRepositoryProvider;
    public final Provider invalidationTrackerProvider;
    public final Provider dbExecutorProvider;
    /**
     * The view-model component's names for the API, the onboard API and the error handler; the
     * same providers.
     */
    public final Provider coyoApiProvider;
    public final Provider onboardApiProvider;
    public final Provider errorHandlerProvider;
    public final Provider mainDispatcherProvider;
    public final Provider channelStoreProvider;
    public final Provider outboxStoreProvider;
    public final Provider syncStateStoreProvider;
    public final Provider requestExecutorProvider;
    public final Provider preferenceStoreProvider;
    public final Provider secondaryPreferenceStoreProvider;
    public final Provider resourcesProvider;
    public final Provider reactionEventHandlerProvider;
    public final Provider reactionDaoProvider;
    public final Provider commentDaoProvider;
    public final Provider commentThreadDaoProvider;
    public final Provider commentReactionDaoProvider;
    public final Provider commentAttachmentDaoProvider;
    public final Provider channelSettingsDaoProvider;
    public final Provider translationServiceProvider;
    public final Provider realtimeConnectionProvider;
    public final Provider syncSchedulerProvider;
    public final Provider linkHandlerProvider;
    public final Provider integrationConfigProvider;
    public final Provider stateObserverProvider;
    public final Provider presenceRepositoryProvider;
    /**
     * The Rx schedulers under the names the factories read: scheduler and observeScheduler are the
     * main thread, workScheduler the io pool.
     */
    public final Provider observeSchedulerProvider;
    public final Provider schedulerProvider;
    public final Provider workSchedulerProvider;
    public final Provider eventTrackerProvider;
    public final Provider urlResolverProvider;
    public final Provider markdownRendererProvider;
    public final Provider sessionLifecycleObserverProvider;
    public final Provider coilImageLoaderProvider;

    public AppComponent(Application application) {
        this.application = application;
        this.loggerProvider = DoubleCheck.provider(new SingletonProvider(this, 0));
        this.sharedPrefsStorageProvider = DoubleCheck.provider(new SingletonProvider(this, 1));
        this.moshiProvider = DoubleCheck.provider(new SingletonProvider(this, 2));
        this.httpClientProvider = DoubleCheck.provider(new SingletonProvider(this, 3));
        this.retrofitProvider = DoubleCheck.provider(new SingletonProvider(this, 4));
        this.apiInterfaceProvider = DoubleCheck.provider(new SingletonProvider(this, 5));
        this.onboardApiInterfaceProvider = DoubleCheck.provider(new SingletonProvider(this, 6));
        this.previewManagerProvider = DoubleCheck.provider(new SingletonProvider(this, 7));
        this.settingsManagerProvider = DoubleCheck.provider(new SingletonProvider(this, 8));
        this.socialReactionsRepositoryProvider = DoubleCheck.provider(new SingletonProvider(this, 9));
        this.permissionManagerProvider = DoubleCheck.provider(new SingletonProvider(this, 10));
        this.workManagerDelegateProvider = DoubleCheck.provider(new SingletonProvider(this, 11));
        this.sessionCheckWorkerProvider = DoubleCheck.provider(new SingletonProvider(this, 12));
        this.storageCleanupWorkerProvider = DoubleCheck.provider(new SingletonProvider(this, 13));
        this.feedbackReminderWorkerProvider = DoubleCheck.provider(new SingletonProvider(this, 14));
        this.channelsRepositoryProvider = DoubleCheck.provider(new SingletonProvider(this, 15));
        this.channelReadSenderProvider = DoubleCheck.provider(new SingletonProvider(this, 16));
        this.crashProxyProvider = DoubleCheck.provider(new SingletonProvider(this, 17));
        this.viewModelErrorHandlerProvider = DoubleCheck.provider(new SingletonProvider(this, 18));
        this.tokenRefresherProvider = DoubleCheck.provider(new SingletonProvider(this, 19));
        this.databaseProvider = DoubleCheck.provider(new SingletonProvider(this, 20));
        this.memoryDatabaseProvider = DoubleCheck.provider(new SingletonProvider(this, 21));
        this.messageDaoProvider = DoubleCheck.provider(new SingletonProvider(this, 22));
        this.channelDaoProvider = DoubleCheck.provider(new SingletonProvider(this, 23));
        this.userDaoProvider = DoubleCheck.provider(new SingletonProvider(this, 24));
        this.attachmentDaoProvider = DoubleCheck.provider(new SingletonProvider(this, 25));
        this.contactDaoProvider = DoubleCheck.provider(new SingletonProvider(this, 26));
        this.messageRepositoryProvider = DoubleCheck.provider(new SingletonProvider(this, 27));
        this.channelRepositoryProvider = DoubleCheck.provider(new SingletonProvider(this, 47));
        this.channelMemberDaoProvider = DoubleCheck.provider(new SingletonProvider(this, 28));
        this.passwordStateHolderProvider = DoubleCheck.provider(new SingletonProvider(this, 29));
        this.modelSyncerProvider = DoubleCheck.provider(new SingletonProvider(this, 30));
        this.uploadQueueProvider = DoubleCheck.provider(new SingletonProvider(this, 31));
        this.timeTrackingRepositoryProvider = DoubleCheck.provider(new SingletonProvider(this, 32));
        this.analyticsTrackerProvider = DoubleCheck.provider(new SingletonProvider(this, 43));
        this.mixpanelManagerProvider = analyticsTrackerProvider;
        this.translationsRepositoryProvider = DoubleCheck.provider(new SingletonProvider(this, 33));
        this.sessionStoreProvider = DoubleCheck.provider(new SingletonProvider(this, 34));
        this.authRepositoryProvider = DoubleCheck.provider(new SingletonProvider(this, 35));
        this.mainSchedulerProvider = DoubleCheck.provider(new SingletonProvider(this, 36));
        this.defaultDispatcherProvider = DoubleCheck.provider(new SingletonProvider(this, 37));
        this.ioDispatcherProvider = DoubleCheck.provider(new SingletonProvider(this, 38));
        this.unreadsDaoProvider = DoubleCheck.provider(new SingletonProvider(this, 39));
        this.newColleaguesDaoProvider = DoubleCheck.provider(new SingletonProvider(this, 40));
        this.channelPinDaoProvider = DoubleCheck.provider(new SingletonProvider(this, 138));
        this.notificationRepositoryProvider = DoubleCheck.provider(new SingletonProvider(this, 41));
        this.pageDaoProvider = DoubleCheck.provider(new SingletonProvider(this, 42));
        this.ioSchedulerProvider = DoubleCheck.provider(new SingletonProvider(this, 44));
        this.imageLoaderProvider = DoubleCheck.provider(new SingletonProvider(this, 45));
        this.newsDaoProvider = DoubleCheck.provider(new SingletonProvider(this, 46));
        this.sessionInfoProvider = DoubleCheck.provider(new SingletonProvider(this, 48));
        this.socketStateHolderProvider = DoubleCheck.provider(new SingletonProvider(this, 49));
        this.socketEventHandlerProvider = DoubleCheck.provider(new SingletonProvider(this, 50));
        this.localStoreProvider = DoubleCheck.provider(new SingletonProvider(this, 51));
        this.channelManagerProvider = DoubleCheck.provider(new SingletonProvider(this, 52));
        this.socketClientProvider = DoubleCheck.provider(new SingletonProvider(this, 53));
        this.eventBusProvider = DoubleCheck.provider(new SingletonProvider(this, 54));
        this.topicSubscriptionsProvider = DoubleCheck.provider(new SingletonProvider(this, 55));
        this.notificationHelperProvider = DoubleCheck.provider(new SingletonProvider(this, 56));
        this.dispatcherProvider = DoubleCheck.provider(new SingletonProvider(this, 57));
        this.messageAdapterProvider = DoubleCheck.provider(new SingletonProvider(this, 58));
        this.messageDeletedAdapterProvider = DoubleCheck.provider(new SingletonProvider(this, 59));
        this.channelAdapterProvider = DoubleCheck.provider(new SingletonProvider(this, 60));
        this.channelDeletedAdapterProvider = DoubleCheck.provider(new SingletonProvider(this, 61));
        this.readStatusAdapterProvider = DoubleCheck.provider(new SingletonProvider(this, 62));
        this.typingAdapterProvider = DoubleCheck.provider(new SingletonProvider(this, 63));
        this.presenceAdapterProvider = DoubleCheck.provider(new SingletonProvider(this, 64));
        this.userAdapterProvider = DoubleCheck.provider(new SingletonProvider(this, 65));
        this.commentAdapterProvider = DoubleCheck.provider(new SingletonProvider(this, 66));
        this.likeAdapterProvider = DoubleCheck.provider(new SingletonProvider(this, 67));
        this.reactionAdapterProvider = DoubleCheck.provider(new SingletonProvider(this, 68));
        this.timelineItemAdapterProvider = DoubleCheck.provider(new SingletonProvider(this, 69));
        this.timelineItemCreatedAdapterProvider = DoubleCheck.provider(new SingletonProvider(this, 70));
        this.timelineItemSharedAdapterProvider = DoubleCheck.provider(new SingletonProvider(this, 71));
        this.notificationAdapterProvider = DoubleCheck.provider(new SingletonProvider(this, 72));
        this.callAdapterProvider = DoubleCheck.provider(new SingletonProvider(this, 73));
        this.settingsAdapterProvider = DoubleCheck.provider(new SingletonProvider(this, 74));
        this.errorAdapterProvider = DoubleCheck.provider(new SingletonProvider(this, 75));
        this.webSocketSubscriptionManagerProvider = DoubleCheck.provider(new SingletonProvider(this, 95));
        this.markwonProvider = DoubleCheck.provider(new SingletonProvider(this, 80));
        this.markwonEditorProvider = DoubleCheck.provider(new SingletonProvider(this, 81));
        this.fileTransferManagerProvider = DoubleCheck.provider(new SingletonProvider(this, 82));
        this.analyticsTrackingWorkerProvider = DoubleCheck.provider(new SingletonProvider(this, 76));
        this.fileTransferWorkerProvider = DoubleCheck.provider(new SingletonProvider(this, 77));
        this.messageSyncCoordinatorProvider = DoubleCheck.provider(new SingletonProvider(this, 78));
        this.mediaPlaybackServiceStarterProvider = DoubleCheck.provider(new SingletonProvider(this, 79));
        this.timelineRepositoryProvider = DoubleCheck.provider(new SingletonProvider(this, 90));
        this.invalidationTrackerProvider = DoubleCheck.provider(new SingletonProvider(this, 91));
        this.dbExecutorProvider = DoubleCheck.provider(new SingletonProvider(this, 92));
        this.coyoApiProvider = apiInterfaceProvider;
        this.onboardApiProvider = onboardApiInterfaceProvider;
        this.errorHandlerProvider = viewModelErrorHandlerProvider;
        this.mainDispatcherProvider = DoubleCheck.provider(new SingletonProvider(this, 110));
        this.channelStoreProvider = DoubleCheck.provider(new SingletonProvider(this, 111));
        this.outboxStoreProvider = DoubleCheck.provider(new SingletonProvider(this, 112));
        this.syncStateStoreProvider = DoubleCheck.provider(new SingletonProvider(this, 113));
        this.requestExecutorProvider = DoubleCheck.provider(new SingletonProvider(this, 114));
        this.preferenceStoreProvider = DoubleCheck.provider(new SingletonProvider(this, 115));
        this.secondaryPreferenceStoreProvider = DoubleCheck.provider(new SingletonProvider(this, 116));
        this.resourcesProvider = DoubleCheck.provider(new SingletonProvider(this, 117));
        this.reactionEventHandlerProvider = DoubleCheck.provider(new SingletonProvider(this, 118));
        this.reactionDaoProvider = DoubleCheck.provider(new SingletonProvider(this, 119));
        this.commentDaoProvider = DoubleCheck.provider(new SingletonProvider(this, 120));
        this.commentThreadDaoProvider = DoubleCheck.provider(new SingletonProvider(this, 121));
        this.commentReactionDaoProvider = DoubleCheck.provider(new SingletonProvider(this, 122));
        this.commentAttachmentDaoProvider = DoubleCheck.provider(new SingletonProvider(this, 123));
        this.channelSettingsDaoProvider = DoubleCheck.provider(new SingletonProvider(this, 124));
        this.translationServiceProvider = DoubleCheck.provider(new SingletonProvider(this, 125));
        this.realtimeConnectionProvider = DoubleCheck.provider(new SingletonProvider(this, 126));
        this.syncSchedulerProvider = DoubleCheck.provider(new SingletonProvider(this, 127));
        this.linkHandlerProvider = DoubleCheck.provider(new SingletonProvider(this, 128));
        this.integrationConfigProvider = DoubleCheck.provider(new SingletonProvider(this, 129));
        this.stateObserverProvider = DoubleCheck.provider(new SingletonProvider(this, 130));
        this.presenceRepositoryProvider = DoubleCheck.provider(new SingletonProvider(this, 131));
        this.observeSchedulerProvider = mainSchedulerProvider;
        this.schedulerProvider = mainSchedulerProvider;
        this.workSchedulerProvider = ioSchedulerProvider;
        this.eventTrackerProvider = DoubleCheck.provider(new SingletonProvider(this, 133));
        this.urlResolverProvider = DoubleCheck.provider(new SingletonProvider(this, 134));
        this.markdownRendererProvider = DoubleCheck.provider(new SingletonProvider(this, 135));
        this.sessionLifecycleObserverProvider = DoubleCheck.provider(new SingletonProvider(this, 136));
        this.coilImageLoaderProvider = DoubleCheck.provider(new SingletonProvider(this, 137));
    }

    /**
     * Glide loads the app's images through the API's HTTP client, so they go to the chosen backend
     * with the session.
     */
    @Override
    public OkHttpClient getLoaderClient() {
        return (OkHttpClient) httpClientProvider.get();
    }

    /**
     * Asked for by each service's ServiceComponentManager, the first time the service needs its
     * component.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilderImpl(this);
    }

    /**
     * Asked for by DefaultViewModelFactories for each activity and fragment whose view models
     * this component builds. Each view model gets a ServiceProvider of its own.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ServiceProvider.getViewModelKeys(),
                new ServiceProvider.Builder(this));
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
        loginFragment.translations = (TranslationsRepository) translationsRepositoryProvider.get();
        loginFragment.sharedPrefsStorage = (SharedPrefsStorage) sharedPrefsStorageProvider.get();
    }

    /**
     * The websocket's STOMP endpoint, below the API base url.
     */
    public final ConnectionConfig connectionConfig() {
        return new ConnectionConfig(API_BASE_URL + "websocket");
    }

    /**
     * Waits 1 s after the first failed connection, doubling up to a minute.
     */
    public final ReconnectPolicy reconnectPolicy() {
        return new ReconnectPolicy(1000L, 60_000L);
    }

    /**
     * Opens the database, so a service that is injected before any screen finds it ready.
     */
    public static void prepareStorage(AppComponent component) {
        component.databaseProvider.get();
    }

    public static ContactRepository createContactRepository(AppComponent component) {
        return new ContactRepository((ContactDao) component.contactDaoProvider.get());
    }

    public static ContentMapper createContentMapper(AppComponent component) {
        return new ContentMapper((Moshi) component.moshiProvider.get());
    }

    /**
     * The session of the signed-in user, for the websocket topics.
     */
    public static SessionStore createSessionHelper(AppComponent component) {
        return (SessionStore) component.sessionStoreProvider.get();
    }

    public static ChannelDataSource createChannelDataSource(AppComponent component) {
        return new ChannelDataSource((ChannelRepository) component.channelRepositoryProvider.get());
    }

    /**
     * Builds the preview links of files, as the image loader does.
     */
    public static PreviewUrlBuilder createLinkGenerator(AppComponent component) {
        return new PreviewUrlBuilder((SharedPrefsStorage) component.sharedPrefsStorageProvider.get(),
                (PreviewManager) component.previewManagerProvider.get());
    }

    public final UserColorHelper createImageHelper() {
        return new UserColorHelper(application, (SharedPrefsStorage) sharedPrefsStorageProvider.get());
    }

    public static EventMapper createEventMapper(AppComponent component) {
        return new EventMapper();
    }

    /**
     * A new sharing manager for each view that hands attachment files to other apps.
     */
    public static FileSharingManager fileSharingManager(AppComponent component) {
        return new FileSharingManager(component.application);
    }

    public static NetworkChecker networkChecker(AppComponent component) {
        return new NetworkChecker(component.application);
    }

    public final FeatureManager createFeatureManager() {
        return new FeatureManager((SharedPrefsStorage) sharedPrefsStorageProvider.get(),
                new FeatureConfig((SettingsManager) settingsManagerProvider.get()));
    }

    /**
     * Builds the object behind one provider field, chosen by id. DoubleCheck calls get() once per
     * field, so each case runs at most once.
     */
    private static final class SingletonProvider implements dagger.internal.Provider<Object> {
        private final AppComponent component;
        private final int id;

        SingletonProvider(AppComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public Object get() {
            AppComponent c = component;
            return switch (id) {
                case 0 -> new Logging();
                case 1 -> new SharedPrefsStorage(c.application);
                // Models with a JsonAdapter class beside them use it; other Kotlin models are read
                // through their constructor.
                case 2 -> new Moshi.Builder()
                        // The websocket's route and event names
                        .add(new SocketRouteAdapter())
                        .add(new SocketEventAdapter())
                        .add(new KotlinJsonAdapterFactory())
                        .build();
                case 3 -> new OkHttpClient.Builder()
                        .addInterceptor(new BackendHostInterceptor((SharedPrefsStorage) c.sharedPrefsStorageProvider.get()))
                        .addInterceptor(new ErrorResponseInterceptor((SharedPrefsStorage) c.sharedPrefsStorageProvider.get()))
                        .addInterceptor(new CrashReportingInterceptor((CrashProxy) c.crashProxyProvider.get()))
                        .addInterceptor(new SessionHeaderInterceptor((SharedPrefsStorage) c.sharedPrefsStorageProvider.get(),
                                (OnboardApiInterface) c.onboardApiInterfaceProvider.get(),
                                (ViewModelErrorHandler) c.viewModelErrorHandlerProvider.get()))
                        .addInterceptor(new TokenRefreshInterceptor((SharedPrefsStorage) c.sharedPrefsStorageProvider.get(),
                                (TokenRefresher) c.tokenRefresherProvider.get(),
                                (CrashProxy) c.crashProxyProvider.get(),
                                (ViewModelErrorHandler) c.viewModelErrorHandlerProvider.get()))
                        .build();
                case 4 -> new Retrofit.Builder()
                        .baseUrl(API_BASE_URL)
                        // The client is looked up per call: its interceptors use the onboard API
                        // built from this Retrofit.
                        .callFactory(request -> ((OkHttpClient) c.httpClientProvider.get()).newCall(request))
                        .addConverterFactory(MoshiConverterFactory.create((Moshi) c.moshiProvider.get()))
                        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                        .build();
                case 5 -> ((Retrofit) c.retrofitProvider.get()).create(CoyoApiInterface.class);
                case 6 -> ((Retrofit) c.retrofitProvider.get()).create(OnboardApiInterface.class);
                case 7 -> new PreviewManager((SharedPrefsStorage) c.sharedPrefsStorageProvider.get(),
                        (CoyoApiInterface) c.apiInterfaceProvider.get());
                case 8 -> new SettingsManager(c.application, (SharedPrefsStorage) c.sharedPrefsStorageProvider.get(),
                        (CoyoApiInterface) c.apiInterfaceProvider.get());
                case 9 -> new SocialReactionsRepository((SharedPrefsStorage) c.sharedPrefsStorageProvider.get(),
                        (CoyoApiInterface) c.apiInterfaceProvider.get());
                case 10 -> new PermissionManager((SharedPrefsStorage) c.sharedPrefsStorageProvider.get(),
                        (CoyoApiInterface) c.apiInterfaceProvider.get());
                case 11 -> new WorkManagerDelegate(c.application);
                case 12 -> (WorkerAssistedFactory) (appContext, params) -> new SessionCheckWorker(appContext, params,
                        (SharedPrefsStorage) c.sharedPrefsStorageProvider.get(),
                        (OnboardApiInterface) c.onboardApiInterfaceProvider.get());
                case 13 -> (WorkerAssistedFactory) StorageCleanupWorker::new;
                case 14 -> (WorkerAssistedFactory) FeedbackReminderWorker::new;
                case 15 -> new ChannelsRepository((CoyoApiInterface) c.apiInterfaceProvider.get());
                case 16 -> new ChannelReadSender(Schedulers.io(), (CoyoApiInterface) c.apiInterfaceProvider.get());
                case 17 -> new CrashProxyImpl(FirebaseCrashlytics.getInstance());
                case 18 -> new ViewModelErrorHandler(new ErrorMapper(c.application));
                case 19 -> new TokenRefresher((SharedPrefsStorage) c.sharedPrefsStorageProvider.get(),
                        (OnboardApiInterface) c.onboardApiInterfaceProvider.get());
                case 20 -> Room.databaseBuilder(c.application, CoyoDatabase.class, CoyoDatabase.NAME).build();
                case 21 -> Room.inMemoryDatabaseBuilder(c.application, CoyoMemoryDatabase.class).build();
                case 22 -> ((CoyoDatabase) c.databaseProvider.get()).messageDao();
                case 23 -> ((CoyoDatabase) c.databaseProvider.get()).channelDao();
                case 24 -> ((CoyoDatabase) c.databaseProvider.get()).userDao();
                case 25 -> ((CoyoDatabase) c.databaseProvider.get()).attachmentDao();
                case 26 -> ((CoyoDatabase) c.databaseProvider.get()).contactDao();
                case 27 -> new MessageRepository((CoyoDatabase) c.databaseProvider.get(), new UuidGenerator());
                case 47 -> new ChannelRepository((CoyoDatabase) c.databaseProvider.get(),
                        new SyncMarkerDaoFactory((SharedPrefsStorage) c.sharedPrefsStorageProvider.get()),
                        (SharedPrefsStorage) c.sharedPrefsStorageProvider.get(), (MessageRepository) c.messageRepositoryProvider.get());
                case 28 -> ((CoyoDatabase) c.databaseProvider.get()).channelMemberDao();
                case 29 -> {
                    // The lock timeout runs on the main thread, where the activities report to it.
                    PasswordStateHolder passwordStateHolder = new PasswordStateHolder(Dispatchers.getMain(), (SharedPrefsStorage) c.sharedPrefsStorageProvider.get());
                    c.application.registerActivityLifecycleCallbacks(passwordStateHolder);
                    yield passwordStateHolder;
                }
                case 30 -> new ModelSyncer((CoyoApiInterface) c.apiInterfaceProvider.get(),
                        (MessageRepository) c.messageRepositoryProvider.get(), (ChannelRepository) c.channelRepositoryProvider.get(),
                        (CoyoDatabase) c.databaseProvider.get(),
                        (SharedPrefsStorage) c.sharedPrefsStorageProvider.get(), Dispatchers.getIO());
                case 31 -> new FileUploader((CoyoDatabase) c.databaseProvider.get(), (CoyoApiInterface) c.apiInterfaceProvider.get(),
                        c.application.getContentResolver(), Schedulers.io(),
                        (ViewModelErrorHandler) c.viewModelErrorHandlerProvider.get(), Dispatchers.getIO(),
                        (WorkManagerDelegate) c.workManagerDelegateProvider.get());
                case 32 -> new TimeTrackingRepository((SharedPrefsStorage) c.sharedPrefsStorageProvider.get(),
                        (CoyoApiInterface) c.apiInterfaceProvider.get(), Dispatchers.getIO());
                case 33 -> new TranslationsRepository(c.application, (CoyoApiInterface) c.apiInterfaceProvider.get(), (SharedPrefsStorage) c.sharedPrefsStorageProvider.get());
                case 34 -> new SessionStore((SharedPrefsStorage) c.sharedPrefsStorageProvider.get());
                case 35 -> new AuthRepository((OnboardApiInterface) c.onboardApiInterfaceProvider.get());
                case 36 -> AndroidSchedulers.mainThread();
                case 37 -> Dispatchers.getDefault();
                case 38 -> Dispatchers.getIO();
                case 39 -> ((CoyoDatabase) c.databaseProvider.get()).unreadMessageCountDao();
                case 40 -> ((CoyoDatabase) c.databaseProvider.get()).newColleagueDao();
                case 41 -> new NotificationRepository(((CoyoDatabase) c.databaseProvider.get()).notificationDao(), (CoyoApiInterface) c.apiInterfaceProvider.get());
                case 42 -> ((CoyoDatabase) c.databaseProvider.get()).pageDao();
                case 44 -> Schedulers.io();
                case 45 -> new ImageLoader(c.application, Glide.with(c.application),
                        new ImageLoaderViewModel((PreviewManager) c.previewManagerProvider.get()),
                        (PreviewManager) c.previewManagerProvider.get(),
                        new PreviewUrlBuilder((SharedPrefsStorage) c.sharedPrefsStorageProvider.get(),
                                (PreviewManager) c.previewManagerProvider.get()),
                        new UserColorHelper(c.application, (SharedPrefsStorage) c.sharedPrefsStorageProvider.get()),
                        new UrlResolver(c.application, (SharedPrefsStorage) c.sharedPrefsStorageProvider.get()));
                case 46 -> ((CoyoDatabase) c.databaseProvider.get()).newsDao();
                // The Mixpanel project token is one of the network's settings; the device copy is
                // read, as the tracker may be built before the backend has answered.
                case 43 -> new AnalyticsTracker((SharedPrefsStorage) c.sharedPrefsStorageProvider.get(), c.createFeatureManager(),
                        Dispatchers.getMain(), MixpanelAPI.getInstance(c.application,
                        ((SettingsManager) c.settingsManagerProvider.get()).storedSettings.getString("mixpanelToken", ""), false));
                case 48 -> new SessionInfo();
                case 49 -> new SocketStateHolder();
                case 50 -> new SocketEventHandler((MessageRepository) c.messageRepositoryProvider.get());
                case 51 -> new LocalStore((CoyoDatabase) c.databaseProvider.get());
                case 52 -> new ChannelManager((SessionInfo) c.sessionInfoProvider.get());
                case 53 -> new SocketClient();
                case 54 -> new EventBus();
                case 55 -> new TopicSubscriptions();
                case 56 -> new NotificationHelper(c.application);
                case 57 -> Dispatchers.getIO();
                case 58 -> ((Moshi) c.moshiProvider.get()).adapter(WebSocketBaseResponse.class);
                case 59 -> ((Moshi) c.moshiProvider.get()).adapter(WebSocketMessageCreatedResponse.class);
                case 60 -> ((Moshi) c.moshiProvider.get()).adapter(WebSocketChannelStatusUpdatedResponse.class);
                case 61 -> ((Moshi) c.moshiProvider.get()).adapter(WebSocketChannelUpdatedResponse.class);
                case 62 -> ((Moshi) c.moshiProvider.get()).adapter(WebSocketChannelLeaveResponse.class);
                case 63 -> ((Moshi) c.moshiProvider.get()).adapter(WebSocketPreviewStatusResponse.class);
                case 64 -> ((Moshi) c.moshiProvider.get()).adapter(WebSocketResponse.CommentWebSocketResponse.Created.class);
                case 65 -> ((Moshi) c.moshiProvider.get()).adapter(WebSocketResponse.CommentWebSocketResponse.Updated.class);
                case 66 -> ((Moshi) c.moshiProvider.get()).adapter(WebSocketResponse.CommentWebSocketResponse.Deleted.class);
                case 67 -> ((Moshi) c.moshiProvider.get()).adapter(WebSocketResponse.CommentWebSocketResponse.Reported.class);
                case 68 -> ((Moshi) c.moshiProvider.get()).adapter(WebSocketResponse.TimelineLikeWebSocketResponse.LikeResponse.class);
                case 69 -> ((Moshi) c.moshiProvider.get()).adapter(WebSocketResponse.CommentLikeWebSocketResponse.LikeResponse.class);
                case 70 -> ((Moshi) c.moshiProvider.get()).adapter(WebSocketResponse.TimelineLikeWebSocketResponse.UpdatedResponse.class);
                case 71 -> ((Moshi) c.moshiProvider.get()).adapter(WebSocketResponse.TimelineLikeWebSocketResponse.ItemDeletedResponse.class);
                case 72 -> ((Moshi) c.moshiProvider.get()).adapter(WebSocketResponse.TimelineLikeWebSocketResponse.ItemReportedResponse.class);
                case 73 -> ((Moshi) c.moshiProvider.get()).adapter(WebSocketNotificationResponse.class);
                case 74 -> ((Moshi) c.moshiProvider.get()).adapter(WebSocketResponse.TimelineLikeWebSocketResponse.ItemCreated.class);
                case 75 -> ((Moshi) c.moshiProvider.get()).adapter(WebSocketResponse.FileLikeWebSocketResponse.LikeResponse.class);
                case 76 -> (WorkerAssistedFactory) (appContext, params) -> new AnalyticsTrackingWorker(appContext, params,
                        (AnalyticsTracker) c.analyticsTrackerProvider.get());
                case 77 -> (WorkerAssistedFactory) (appContext, params) -> new FileTransferWorker(appContext, params,
                        (FileUploader) c.uploadQueueProvider.get());
                case 78 -> new MessageSyncCoordinator((ChannelsRepository) c.channelsRepositoryProvider.get(),
                        (ViewModelErrorHandler) c.viewModelErrorHandlerProvider.get(),
                        (MessageRepository) c.messageRepositoryProvider.get(), Dispatchers.getIO());
                case 79 -> new MediaPlaybackServiceStarter(c.application);
                case 80 -> io.noties.markwon.Markwon.create(c.application);
                case 81 -> io.noties.markwon.editor.MarkwonEditor.create((io.noties.markwon.Markwon) c.markwonProvider.get());
                case 82 -> new FileTransferManager(c.application, (OkHttpClient) c.httpClientProvider.get(),
                        (app.database.AttachmentDao) c.attachmentDaoProvider.get(), (kotlin.coroutines.CoroutineContext) c.ioDispatcherProvider.get());
                case 95 -> new WebSocketSubscriptionManager((SocketClient) c.socketClientProvider.get(),
                        (SocketStateHolder) c.socketStateHolderProvider.get(), (EventBus) c.eventBusProvider.get());
                case 90 -> new TimelineRepository((CoyoMemoryDatabase) c.memoryDatabaseProvider.get());
                case 91 -> new InvalidationTracker();
                // The database's own query executor, so reads made through it queue with Room's.
                case 92 -> ((CoyoDatabase) c.databaseProvider.get()).getQueryExecutor();
                case 110 -> new MainDispatcher();
                case 111 -> new ChannelStore((CoyoDatabase) c.databaseProvider.get());
                case 112 -> new OutboxStore((CoyoDatabase) c.databaseProvider.get());
                case 113 -> new SyncStateStore((SharedPrefsStorage) c.sharedPrefsStorageProvider.get());
                case 114 -> new RequestExecutor((OkHttpClient) c.httpClientProvider.get());
                // The app's own preferences, the file SharedPrefsStorage keeps, and the settings file.
                case 115 -> new PreferenceStore(c.application.getSharedPreferences(
                        c.application.getPackageName() + "_preferences", Context.MODE_PRIVATE));
                case 116 -> new PreferenceStore(c.application.getSharedPreferences("settings", Context.MODE_PRIVATE));
                case 117 -> c.application.getResources();
                case 118 -> new ReactionEventHandler((EventBus) c.eventBusProvider.get());
                case 119 -> ((CoyoMemoryDatabase) c.memoryDatabaseProvider.get()).reactionDao();
                case 120 -> ((CoyoMemoryDatabase) c.memoryDatabaseProvider.get()).commentDao();
                case 121 -> ((CoyoMemoryDatabase) c.memoryDatabaseProvider.get()).commentThreadDao();
                case 122 -> ((CoyoMemoryDatabase) c.memoryDatabaseProvider.get()).commentReactionDao();
                case 123 -> ((CoyoMemoryDatabase) c.memoryDatabaseProvider.get()).commentAttachmentDao();
                case 124 -> ((CoyoDatabase) c.databaseProvider.get()).channelSettingsDao();
                case 125 -> new TranslationService((CoyoApiInterface) c.apiInterfaceProvider.get());
                case 126 -> new RealtimeConnection((SocketClient) c.socketClientProvider.get(),
                        (SocketStateHolder) c.socketStateHolderProvider.get());
                case 127 -> new SyncScheduler(c.application);
                // Links tapped outside a screen open from the application, in a new task.
                case 128 -> (LinkHandler) new UrlNavigator(c.application)::openUrl;
                case 129 -> new IntegrationConfig((SharedPrefsStorage) c.sharedPrefsStorageProvider.get());
                case 130 -> new StateObserver(ProcessLifecycleOwner.get());
                case 131 -> new PresenceRepository((CoyoApiInterface) c.apiInterfaceProvider.get());
                case 133 -> new EventTracker((AnalyticsTracker) c.analyticsTrackerProvider.get());
                case 134 -> new UrlResolver(c.application, (SharedPrefsStorage) c.sharedPrefsStorageProvider.get());
                case 135 -> new MarkdownRenderer((io.noties.markwon.Markwon) c.markwonProvider.get());
                case 136 -> new SessionLifecycleObserver(
                        new WebSocketConnection(c.application, (SharedPrefsStorage) c.sharedPrefsStorageProvider.get()),
                        AndroidSchedulers.mainThread(), (SessionInfo) c.sessionInfoProvider.get(),
                        (ModelSyncer) c.modelSyncerProvider.get(), (FileUploader) c.uploadQueueProvider.get(),
                        (SharedPrefsStorage) c.sharedPrefsStorageProvider.get(),
                        (TimeTrackingRepository) c.timeTrackingRepositoryProvider.get(), new UuidGenerator(),
                        (MediaPlaybackServiceStarter) c.mediaPlaybackServiceStarterProvider.get());
                case 137 -> new CoilImageLoader(new coil.ImageLoader.Builder(c.application).okHttpClient(c::getLoaderClient).build());
                case 138 -> ((CoyoDatabase) c.databaseProvider.get()).channelPinDao();
                default -> throw new AssertionError(id);
            };
        }
    }
}
