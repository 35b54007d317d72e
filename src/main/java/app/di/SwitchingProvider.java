/*
 * Builds objects on request for dependency injection: get() reads the group and position fixed at
 * construction and returns a new object for that pair. Group 0 gives one of fourteen factory
 * objects, and any other group gives one of fifty-six view models, numbered 0 to 55. Each view
 * model is wired from the component's shared providers, from helpers the component creates, and
 * from repositories and interactors built inside the same call. Many view models also take a
 * lifecycle owner read from the module, which must then be a ServiceProvider. A position outside
 * its group's range throws AssertionError.
 */
package app.di;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import com.quaranix.messenger.android.feature.apps.AllAppsViewModel;
import com.quaranix.messenger.android.feature.apps.NonNativeAppsViewModel;
import com.quaranix.messenger.android.feature.apps.content.ContentAppViewModel;
import com.quaranix.messenger.android.feature.apps.documents.MeldaLioViewModel;
import com.quaranix.messenger.android.feature.apps.wikis.WikiAppViewModel;
import com.quaranix.messenger.android.feature.apps.wikis.WikiArticleViewModel;
import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkViewModel;
import com.quaranix.messenger.android.feature.channel.ChannelViewModel;
import com.quaranix.messenger.android.feature.channel.details.ChannelDetailsViewModel;
import com.quaranix.messenger.android.feature.channel.details.ChannelGroupDetailsViewModel;
import com.quaranix.messenger.android.feature.channel.details.ManageChannelContactsViewModel;
import com.quaranix.messenger.android.feature.channel.details.group.ManageGroupChannelContactsListViewModel;
import com.quaranix.messenger.android.feature.channel.media.ChannelAttachmentsViewModel;
import com.quaranix.messenger.android.feature.communities.CommunitiesListViewModel;
import com.quaranix.messenger.android.feature.communities.CommunityDetailsViewModel;
import com.quaranix.messenger.android.feature.communities.CommunityInfoViewModel;
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsViewModel;
import com.quaranix.messenger.android.feature.contactdetails.report.ReportUserViewModel;
import com.quaranix.messenger.android.feature.createchannel.groupname.CreateGroupChannelViewModel;
import com.quaranix.messenger.android.feature.createchannel.single.CreateChannelContactsListViewModel;
import com.quaranix.messenger.android.feature.events.EventDetailViewModel;
import com.quaranix.messenger.android.feature.events.EventListViewModel;
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsViewModel;
import com.quaranix.messenger.android.feature.globalsearch.GlobalSearchViewModel;
import com.quaranix.messenger.android.feature.home.HomeViewModel;
import com.quaranix.messenger.android.feature.home.channellist.ChannelListViewModel;
import com.quaranix.messenger.android.feature.home.dashboard.DashboardViewModel;
import com.quaranix.messenger.android.feature.home.homepages.HomepageViewModel;
import com.quaranix.messenger.android.feature.home.menunavigations.MenuNavigationsViewModel;
import com.quaranix.messenger.android.feature.home.menunavigations.about.AboutViewModel;
import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel;
import com.quaranix.messenger.android.feature.home.news.CommentsViewModel;
import com.quaranix.messenger.android.feature.home.news.FeedsContainerViewModel;
import com.quaranix.messenger.android.feature.home.news.FeedsViewModel;
import com.quaranix.messenger.android.feature.home.news.NewsViewModel;
import com.quaranix.messenger.android.feature.home.notifications.NotificationsViewModel;
import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel;
import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemViewModel;
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel;
import com.quaranix.messenger.android.feature.home.timeline.reportitem.ReportItemViewModel;
import com.quaranix.messenger.android.feature.home.timeline.shareitem.ShareItemViewModel;
import com.quaranix.messenger.android.feature.launchpad.LaunchpadViewModel;
import com.quaranix.messenger.android.feature.likes.ReactionsViewModel;
import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel;
import com.quaranix.messenger.android.feature.onboard.sso.ReceiveSsoCallbackViewModel;
import com.quaranix.messenger.android.feature.onboard.weblogin.WebLoginViewModel;
import com.quaranix.messenger.android.feature.pagesubscription.PageSubscriptionViewModel;
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailViewModel;
import com.quaranix.messenger.android.feature.photo.PhotoDetailsViewModel;
import com.quaranix.messenger.android.feature.search.SearchViewModel;
import com.quaranix.messenger.android.feature.settings.LanguageViewModel;
import com.quaranix.messenger.android.feature.settings.SettingsViewModel;
import com.quaranix.messenger.android.feature.settings.password.BiometricBlockedViewModel;
import com.quaranix.messenger.android.feature.settings.password.SecurityViewModel;
import com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverViewModel;
import com.quaranix.messenger.android.feature.terms.AcceptTermsViewModel;
import com.quaranix.messenger.android.io.api.CoyoApiInterface;
import com.quaranix.messenger.android.io.api.OnboardApiInterface;
import com.quaranix.messenger.android.io.persistence.CoyoDatabase;
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;

import app.comment.ChannelRepository;
import app.comment.MessageRepository;
import app.time.TimeRenderer;
import filetransfer.FileTransferManager;
import persistence.CommentDaoWrapper;
import app.comment.CommentRepositoryImpl;
import app.comment.TimelineRepository;
import data.AppContentRepository;
import app.comment.NotificationRepository;
import translations.TranslationsRepository;
import errors.ViewModelErrorHandler;
import core.FeatureManager;
import image.ImageLoader;
import interactor.BookmarkInteractor;
import interactor.LinkPreviewInteractor;
import messaging.AuthRepository;
import app.comment.UploadRepository;
import storage.SharedPrefsStorage;
import settings.PasswordStateHolder;
import session.SessionStore;
import terms.TermsRepository;
import app.links.AnalyticsTracker;
import app.links.FileHelper;
import app.links.UuidGenerator;
import app.links.UserColorHelper;

import java.util.concurrent.Executor;

import app.dao.ChannelPinDao;
import app.dao.UnreadMessageCountDao;
import app.db.NewColleagueDao;
import app.firebase.CoyoFirebaseDataService;
import app.realtime.FileUploader;
import app.realtime.ModelSyncer;
import app.realtime.WebSocketSubscriptionManager;
import app.repository.InvalidationTracker;
import app.realtime.PermissionManager;
import app.realtime.SettingsManager;
import crash.CrashProxy;
import social.SocialReactionsRepository;
import wf.ContactsInteractor;
import wf.LoginInteractor;
import zf.ContactDao;
import app.data.SearchRepository;
import app.database.UserDao;
import app.domain.UserRepository;
import app.maintenance.MaintenanceInteractor;
import com.squareup.moshi.Moshi;
import app.search.GlobalSearchRepository;
import dao.PageDao;
import data.EventRepository;
import data.LikesRepository;
import data.SenderRepository;
import data.SurveyRepository;
import data.WikiRepository;
import domain.PageRepository;
import gg.AnalyticsEventRepository;
import interactor.HomepageInteractor;
import report.ReportRepository;
import repository.CommunityRepository;
import app.comment.ContactRepository;
import app.database.AttachmentDao;
import channels.ChannelAttachmentRepository;
import channels.ChannelsRepository;
import dao.ChannelDao;
import data.TokenRepository;
import gg.CacheInvalidationTracker;
import gg.JitTranslationRepository;
import gg.WidgetRepository;
import app.service.MediaPlaybackServiceStarter;
import gg.SettingsRepository;
import launchpad.LaunchpadRepositoryImpl;
import repository.HomepageRepository;
import sharing.RecipientRepository;
import sharing.ShareItemRepository;
import wf.AppsRepository;
import wf.AttachmentUploader;
import wf.CommentableRepository;
import wf.CommentsInteractor;
import wf.StoryRepository;
import repository.DocumentRepository;
import bd.LogoutUseCase;
import dao.NewsDao;
import wf.NewsRepository;

/**
 * Implements the raw javax.inject.Provider, so get() returns Object and each caller must cast the
 * result to the type it asked for; one instance stands for exactly one group and position pair.
 */
public final class SwitchingProvider implements javax.inject.Provider {
    /**
     * Selects the outer switch in get(): 0 picks the factory table, and every other value,
     * negative ones included, falls to the view model table.
     */
    public final int group;
    /**
     * Source of the shared providers, the application context and the helper methods
     * (createFeatureManager, networkChecker, createContactRepository) that every view model branch
     * draws on.
     */
    public final AppComponent component;
    /**
     * Read only by the view model branches, which cast it to ServiceProvider to get a lifecycle
     * owner; branches that take no lifecycle owner never touch it, so a module of another type
     * only fails on the positions that cast it.
     */
    public final dagger.hilt.internal.GeneratedComponent module;
    /**
     * Index into the table chosen by group; valid values are 0 to 13 when group is 0 and 0 to 55
     * otherwise.
     */
    public final int position;

    /**
     * Stores the four values as given and checks none of them, so a bad position or a module of
     * the wrong type only shows up later, when get() runs.
     */
    public SwitchingProvider(AppComponent component, dagger.hilt.internal.GeneratedComponent module, int position, int group) {
    this.group = group;
    this.component = component;
    this.module = module;
    this.position = position;
  }

/**
 * Nothing is cached here: every branch ends in a constructor call, so two calls on the same
 * provider return two distinct objects, and any sharing has to come from the component's providers
 * passed in as arguments.
 */
@Override
  public final Object get() {
      // group 0 hands out the assisted factories, every other group builds a view model
      return switch (group) {
        // Positions 10 and 12 give their factory the component itself; every other factory gets
        // this provider, and through it the same group, position, component and module.
        case 0 -> switch (position) {
            case 0 -> new HomePresenterFactory(this);
            case 1 -> new TopicRepositoryFactory(this);
            case 2 -> new ViewModelFactory(this);
            case 3 -> new ViewFactory(this);
            case 4 -> new ControllerFactory(this);
            case 5 -> new ActivityFactory(this);
            case 6 -> new ChannelReadObserverFactory(this);
            case 7 -> new SendButtonHandlerFactory(this);
            case 8 -> new ChatListFactory(this);
            case 9 -> new NavigatorFactory(this);
            case 10 -> new ServiceFactory(component);
            case 11 -> new NotificationManagerFactory(this);
            case 12 -> new FirebaseHandlerFactory(component);
            case 13 -> new TaskFactory(this);
            // The int position becomes the error's message, so asking group 0 for position 14
            // throws an AssertionError whose message is "14".
            default -> throw new AssertionError(position);
          };
        // Each provider result below is cast to the parameter type; if a provider handed back some
        // other type, the cast would throw ClassCastException at the moment that view model is
        // built, not when the component is set up.
        default -> switch (position) {
            // createFeatureManager() is called once per view model, and the crash proxy is wrapped
            // in a data service built for this view model alone.
            case 0 -> new AboutViewModel(component.createFeatureManager(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), new CoyoFirebaseDataService((CrashProxy) component.crashProxyProvider.get()), (AnalyticsTracker) component.analyticsTrackerProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get());
            // The terms repository is built here over the shared API interface and preference
            // storage; the I/O scheduler is the one Rx scheduler it receives.
            case 1 -> new AcceptTermsViewModel((io.reactivex.rxjava3.core.Scheduler) component.ioSchedulerProvider.get(), new TermsRepository((CoyoApiInterface) component.apiInterfaceProvider.get(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get()), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get(), ServiceProvider.getLifecycleOwner((ServiceProvider) module));
            // The default dispatcher goes in as a plain CoroutineContext, and the app content
            // repository is new for each view model built.
            case 2 -> new AllAppsViewModel((kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), new AppContentRepository((CoyoApiInterface) component.apiInterfaceProvider.get()), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), ServiceProvider.getLifecycleOwner((ServiceProvider) module));
            // Needs only translations and the lifecycle owner, so it is the cheapest view model in
            // the table to build.
            case 3 -> new BiometricBlockedViewModel((TranslationsRepository) component.translationsRepositoryProvider.get(), ServiceProvider.getLifecycleOwner((ServiceProvider) module));
            // The repositories are built here for this view model; only the DAOs, stores and
            // trackers come from the component's shared providers.
            case 4 -> new BlogArticleDetailsViewModel(new NewsRepository((CoyoApiInterface) component.apiInterfaceProvider.get(), (NewsDao) component.newsDaoProvider.get()), new AnalyticsEventRepository((CoyoApiInterface) component.apiInterfaceProvider.get()), new PageRepository((CoyoApiInterface) component.apiInterfaceProvider.get(), (PageDao) component.pageDaoProvider.get()), component.createFeatureManager(), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), (ContactDao) component.contactDaoProvider.get(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), (kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), new LikesRepository((CoyoApiInterface) component.apiInterfaceProvider.get(), (CoyoMemoryDatabase) component.memoryDatabaseProvider.get()), new CommentsInteractor((CoyoApiInterface) component.apiInterfaceProvider.get(), new CommentRepositoryImpl((CoyoMemoryDatabase) component.memoryDatabaseProvider.get()), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get()), (NewsDao) component.newsDaoProvider.get(), (AnalyticsTracker) component.analyticsTrackerProvider.get(), new CommentableRepository((CoyoApiInterface) component.apiInterfaceProvider.get(), new CommentRepositoryImpl((CoyoMemoryDatabase) component.memoryDatabaseProvider.get()), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get()), new AppsRepository((CoyoApiInterface) component.apiInterfaceProvider.get()), new CommunityRepository((CoyoApiInterface) component.apiInterfaceProvider.get()), (TranslationsRepository) component.translationsRepositoryProvider.get(), new WidgetRepository(), new JitTranslationRepository(), (SocialReactionsRepository) component.socialReactionsRepositoryProvider.get(), (MediaPlaybackServiceStarter) component.mediaPlaybackServiceStarterProvider.get(), ServiceProvider.getLifecycleOwner((ServiceProvider) module));
            // The attachment repository wraps the shared attachment DAO and is the only data
            // source this view model receives.
            case 5 -> new ChannelAttachmentsViewModel(new ChannelAttachmentRepository((AttachmentDao) component.attachmentDaoProvider.get()), (TranslationsRepository) component.translationsRepositoryProvider.get(), ServiceProvider.getLifecycleOwner((ServiceProvider) module));
            // Differs from position 7 only in the missing model syncer; the contacts interactor is
            // built fresh here over the shared API interface and contact DAO.
            case 6 -> new ChannelDetailsViewModel((io.reactivex.rxjava3.core.Scheduler) component.mainSchedulerProvider.get(), new ContactsInteractor((CoyoApiInterface) component.apiInterfaceProvider.get(), (ContactDao) component.contactDaoProvider.get()), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), (ChannelDao) component.channelDaoProvider.get(), (ChannelsRepository) component.channelsRepositoryProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get(), ServiceProvider.getLifecycleOwner((ServiceProvider) module));
            // Same arguments as position 6 plus the shared model syncer, which sits just before
            // the lifecycle owner.
            case 7 -> new ChannelGroupDetailsViewModel((io.reactivex.rxjava3.core.Scheduler) component.mainSchedulerProvider.get(), new ContactsInteractor((CoyoApiInterface) component.apiInterfaceProvider.get(), (ContactDao) component.contactDaoProvider.get()), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), (ChannelDao) component.channelDaoProvider.get(), (ChannelsRepository) component.channelsRepositoryProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get(), (ModelSyncer) component.modelSyncerProvider.get(), ServiceProvider.getLifecycleOwner((ServiceProvider) module));
            // Takes no lifecycle owner, so it works with any module; unread counts and pins come
            // from their own shared DAOs.
            case 8 -> new ChannelListViewModel((io.reactivex.rxjava3.core.Scheduler) component.mainSchedulerProvider.get(), new ContactsInteractor((CoyoApiInterface) component.apiInterfaceProvider.get(), (ContactDao) component.contactDaoProvider.get()), (ChannelDao) component.channelDaoProvider.get(), (UnreadMessageCountDao) component.unreadsDaoProvider.get(), (ChannelPinDao) component.channelPinDaoProvider.get(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), component.createFeatureManager(), (TranslationsRepository) component.translationsRepositoryProvider.get());
            // Voice messages are recorded into the cache directory, read once when the view model
            // is built.
            case 9 -> new ChannelViewModel(component.application.getCacheDir().getAbsolutePath(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), (io.reactivex.rxjava3.core.Scheduler) component.mainSchedulerProvider.get(), (io.reactivex.rxjava3.core.Scheduler) component.ioSchedulerProvider.get(), (Executor) component.dbExecutorProvider.get(), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), new UuidGenerator(), (FileUploader) component.uploadQueueProvider.get(), (FileTransferManager) component.fileTransferManagerProvider.get(), new UploadRepository((CoyoDatabase) component.databaseProvider.get(), (io.reactivex.rxjava3.core.Scheduler) component.ioSchedulerProvider.get(), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), new UuidGenerator()), new TimeRenderer(component.application), new UserColorHelper(component.application, (SharedPrefsStorage) component.sharedPrefsStorageProvider.get()), (MessageRepository) component.messageRepositoryProvider.get(), (ChannelRepository) component.channelRepositoryProvider.get(), AppComponent.createContactRepository(component), (kotlin.coroutines.CoroutineContext) component.ioDispatcherProvider.get(), component.createFeatureManager(), (ChannelsRepository) component.channelsRepositoryProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get(), new FileHelper(component.application), (AnalyticsTracker) component.analyticsTrackerProvider.get(), (ModelSyncer) component.modelSyncerProvider.get(), ServiceProvider.getLifecycleOwner((ServiceProvider) module));
            // The comment repository is a new CommentRepositoryImpl over the in-memory database,
            // where the comments of the items shown are stored.
            case 10 -> new CommentsViewModel((ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), new UuidGenerator(), (FileUploader) component.uploadQueueProvider.get(), (FileTransferManager) component.fileTransferManagerProvider.get(), new UserColorHelper(component.application, (SharedPrefsStorage) component.sharedPrefsStorageProvider.get()), (kotlin.coroutines.CoroutineContext) component.ioDispatcherProvider.get(), kotlinx.coroutines.Dispatchers.getMain(), (WebSocketSubscriptionManager) component.webSocketSubscriptionManagerProvider.get(), component.createFeatureManager(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), new CommentsInteractor((CoyoApiInterface) component.apiInterfaceProvider.get(), new CommentRepositoryImpl((CoyoMemoryDatabase) component.memoryDatabaseProvider.get()), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get()), new CommentRepositoryImpl((CoyoMemoryDatabase) component.memoryDatabaseProvider.get()), AppComponent.createContactRepository(component), new UploadRepository((CoyoDatabase) component.databaseProvider.get(), (io.reactivex.rxjava3.core.Scheduler) component.ioSchedulerProvider.get(), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), new UuidGenerator()), new CommentDaoWrapper(((CoyoMemoryDatabase) component.memoryDatabaseProvider.get()).commentDao()), (TimelineRepository) component.timelineRepositoryProvider.get(), (NewsDao) component.newsDaoProvider.get(), new WikiRepository((CoyoApiInterface) component.apiInterfaceProvider.get()), ((CoyoMemoryDatabase) component.memoryDatabaseProvider.get()).fileDetailsDao(), (TranslationsRepository) component.translationsRepositoryProvider.get(), (AnalyticsTracker) component.analyticsTrackerProvider.get(), new CommentableRepository((CoyoApiInterface) component.apiInterfaceProvider.get(), new CommentRepositoryImpl((CoyoMemoryDatabase) component.memoryDatabaseProvider.get()), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get()), new FileHelper(component.application), new JitTranslationRepository(), (SocialReactionsRepository) component.socialReactionsRepositoryProvider.get());
            // The community repository is built per view model; positions 11, 12, 13 and 19 each
            // construct their own over the same API interface.
            case 11 -> new CommunitiesListViewModel(new CommunityRepository((CoyoApiInterface) component.apiInterfaceProvider.get()), (kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get(), ServiceProvider.getLifecycleOwner((ServiceProvider) module));
            // AppComponent.networkChecker(component) is a static helper of the component, called
            // here once for this view model.
            case 12 -> new CommunityDetailsViewModel(new CommunityRepository((CoyoApiInterface) component.apiInterfaceProvider.get()), (kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), AppComponent.networkChecker(component), (TranslationsRepository) component.translationsRepositoryProvider.get(), ServiceProvider.getLifecycleOwner((ServiceProvider) module));
            // The lifecycle owner comes before translations in this constructor, the reverse of
            // most other positions, so argument order has to follow each constructor rather than a
            // common pattern.
            case 13 -> new CommunityInfoViewModel((kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), new CommunityRepository((CoyoApiInterface) component.apiInterfaceProvider.get()), ServiceProvider.getLifecycleOwner((ServiceProvider) module), (TranslationsRepository) component.translationsRepositoryProvider.get());
            // Uses the main-thread Rx scheduler together with a fresh contacts interactor and the
            // shared channels repository.
            case 14 -> new ContactDetailsViewModel((ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), new ContactsInteractor((CoyoApiInterface) component.apiInterfaceProvider.get(), (ContactDao) component.contactDaoProvider.get()), (io.reactivex.rxjava3.core.Scheduler) component.mainSchedulerProvider.get(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), (ChannelsRepository) component.channelsRepositoryProvider.get(), component.createFeatureManager(), (AnalyticsTracker) component.analyticsTrackerProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get(), ServiceProvider.getLifecycleOwner((ServiceProvider) module));
            // The default dispatcher comes after translations here; as every dispatcher is typed
            // as a CoroutineContext, a misplaced one would still compile.
            case 15 -> new ContentAppViewModel(new AppContentRepository((CoyoApiInterface) component.apiInterfaceProvider.get()), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get(), (kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), ServiceProvider.getLifecycleOwner((ServiceProvider) module));
            // Takes no lifecycle owner; the shared channels repository and analytics tracker are
            // passed as they come from the component.
            case 16 -> new CreateChannelContactsListViewModel((io.reactivex.rxjava3.core.Scheduler) component.mainSchedulerProvider.get(), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), new ContactsInteractor((CoyoApiInterface) component.apiInterfaceProvider.get(), (ContactDao) component.contactDaoProvider.get()), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), (AnalyticsTracker) component.analyticsTrackerProvider.get(), (ChannelsRepository) component.channelsRepositoryProvider.get());
            // Unlike the list at position 16, this one runs on the I/O dispatcher instead of an Rx
            // scheduler.
            case 17 -> new CreateGroupChannelViewModel((ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), new ContactsInteractor((CoyoApiInterface) component.apiInterfaceProvider.get(), (ContactDao) component.contactDaoProvider.get()), (ChannelsRepository) component.channelsRepositoryProvider.get(), (kotlin.coroutines.CoroutineContext) component.ioDispatcherProvider.get(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), (AnalyticsTracker) component.analyticsTrackerProvider.get(), ServiceProvider.getLifecycleOwner((ServiceProvider) module));
            // Two UuidGenerator instances are built in this call, one inside the upload repository
            // and one passed directly; the main dispatcher, not the default one, is used, and the
            // file helper is the last argument.
            case 18 -> new CreateTimelineItemViewModel(new AttachmentUploader((CoyoApiInterface) component.apiInterfaceProvider.get()), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), (kotlin.coroutines.CoroutineContext) component.mainDispatcherProvider.get(), (FileUploader) component.uploadQueueProvider.get(), new UploadRepository((CoyoDatabase) component.databaseProvider.get(), (io.reactivex.rxjava3.core.Scheduler) component.ioSchedulerProvider.get(), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), new UuidGenerator()), new UuidGenerator(), new LinkPreviewInteractor((CoyoApiInterface) component.apiInterfaceProvider.get()), (AnalyticsTracker) component.analyticsTrackerProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get(), ServiceProvider.getLifecycleOwner((ServiceProvider) module), new FileHelper(component.application));
            // The user repository wraps the shared user DAO; the survey, homepage, community and
            // page sources are all new objects over the same API interface.
            case 19 -> new DashboardViewModel(new UserRepository((UserDao) component.userDaoProvider.get()), (SessionStore) component.sessionStoreProvider.get(), new SurveyRepository((CoyoApiInterface) component.apiInterfaceProvider.get()), new HomepageInteractor((CoyoApiInterface) component.apiInterfaceProvider.get()), new CommunityRepository((CoyoApiInterface) component.apiInterfaceProvider.get()), new PageRepository((CoyoApiInterface) component.apiInterfaceProvider.get(), (PageDao) component.pageDaoProvider.get()), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), (kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get());
            // The document repository combines the API interface with the in-memory database, and
            // work is handed to the main dispatcher.
            case 20 -> new MeldaLioViewModel(new DocumentRepository((CoyoApiInterface) component.apiInterfaceProvider.get(), (CoyoMemoryDatabase) component.memoryDatabaseProvider.get()), (kotlin.coroutines.CoroutineContext) component.mainDispatcherProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get(), ServiceProvider.getLifecycleOwner((ServiceProvider) module));
            // The event repository is built here; position 22 builds its own, so the two view
            // models never share an instance through this class.
            case 21 -> new EventDetailViewModel(new EventRepository((CoyoApiInterface) component.apiInterfaceProvider.get()), (kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get(), ServiceProvider.getLifecycleOwner((ServiceProvider) module));
            // Takes no lifecycle owner, and the dispatcher is its first argument rather than
            // following the repository.
            case 22 -> new EventListViewModel((kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), new EventRepository((CoyoApiInterface) component.apiInterfaceProvider.get()), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get());
            // The token repository reads from the shared preference storage; no dispatcher or
            // scheduler is passed.
            case 23 -> new FeedsContainerViewModel(new TokenRepository((SharedPrefsStorage) component.sharedPrefsStorageProvider.get()), component.createFeatureManager(), (TranslationsRepository) component.translationsRepositoryProvider.get());
            // The homepage repository has a no-argument constructor, so it is the only data source
            // here that is not tied to the API interface.
            case 24 -> new FeedsViewModel(component.createFeatureManager(), (kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), new HomepageRepository(), new AppsRepository((CoyoApiInterface) component.apiInterfaceProvider.get()), (TranslationsRepository) component.translationsRepositoryProvider.get(), (AnalyticsTracker) component.analyticsTrackerProvider.get(), ServiceProvider.getLifecycleOwner((ServiceProvider) module));
            // Reads the module's lifecycleOwner field directly after the cast, instead of going
            // through ServiceProvider.getLifecycleOwner as most positions do.
            case 25 -> new FileDetailsViewModel(new DocumentRepository((CoyoApiInterface) component.apiInterfaceProvider.get(), (CoyoMemoryDatabase) component.memoryDatabaseProvider.get()), (TranslationsRepository) component.translationsRepositoryProvider.get(), ((ServiceProvider) module).lifecycleOwner);
            // Needs only translations, a new global search repository and the analytics tracker.
            case 26 -> new GlobalSearchViewModel((TranslationsRepository) component.translationsRepositoryProvider.get(), new GlobalSearchRepository((CoyoApiInterface) component.apiInterfaceProvider.get()), (AnalyticsTracker) component.analyticsTrackerProvider.get());
            // Mixes an Rx main scheduler with the default coroutine dispatcher, and builds a fresh
            // maintenance interactor and data service around the shared crash proxy.
            case 27 -> new HomeViewModel((io.reactivex.rxjava3.core.Scheduler) component.mainSchedulerProvider.get(), (kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), component.createFeatureManager(), (UnreadMessageCountDao) component.unreadsDaoProvider.get(), (ContactDao) component.contactDaoProvider.get(), new MaintenanceInteractor((CoyoApiInterface) component.apiInterfaceProvider.get()), (NotificationRepository) component.notificationRepositoryProvider.get(), new CoyoFirebaseDataService((CrashProxy) component.crashProxyProvider.get()), (NewColleagueDao) component.newColleaguesDaoProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get());
            // The homepage interactor and sender repository are both new objects over the same API
            // interface.
            case 28 -> new HomepageViewModel(new HomepageInteractor((CoyoApiInterface) component.apiInterfaceProvider.get()), new SenderRepository((CoyoApiInterface) component.apiInterfaceProvider.get()), (kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get());
            // A block is needed here because the application context is checked before the view
            // model is built; yield hands the finished view model back as the value of the switch.
            case 29 -> {
                // The application is passed as a plain Context, so the view model sees only the
                // Context interface.
                Context context = component.application;
                // Throws NullPointerException if the component's application is null, so the view
                // model is never built with a null context.
                dagger.internal.Preconditions.checkNotNullFromProvides(context);
                // The cache invalidation tracker wraps the same translations provider that is also
                // passed as the last argument.
                yield new LanguageViewModel(context, (kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), new SettingsRepository((CoyoApiInterface) component.apiInterfaceProvider.get(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get()), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), new CacheInvalidationTracker((TranslationsRepository) component.translationsRepositoryProvider.get()), (TranslationsRepository) component.translationsRepositoryProvider.get());
            }
            // The launchpad repository is the concrete implementation, built here over the API
            // interface.
            case 30 -> new LaunchpadViewModel((kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), new LaunchpadRepositoryImpl((CoyoApiInterface) component.apiInterfaceProvider.get()), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), (AnalyticsTracker) component.analyticsTrackerProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get());
            // Receives no dispatcher or scheduler, only the interactor, the error handler and
            // translations.
            case 31 -> new ManageChannelContactsViewModel(new ContactsInteractor((CoyoApiInterface) component.apiInterfaceProvider.get(), (ContactDao) component.contactDaoProvider.get()), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get());
            // The smallest view model constructor in this table, taking only the error handler and
            // a contacts interactor.
            case 32 -> new ManageGroupChannelContactsListViewModel((ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), new ContactsInteractor((CoyoApiInterface) component.apiInterfaceProvider.get(), (ContactDao) component.contactDaoProvider.get()));
            // Receives the raw API interface alongside a contacts interactor built over that same
            // interface.
            case 33 -> new MenuNavigationsViewModel((SessionStore) component.sessionStoreProvider.get(), component.createFeatureManager(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), (CoyoApiInterface) component.apiInterfaceProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get(), new ContactsInteractor((CoyoApiInterface) component.apiInterfaceProvider.get(), (ContactDao) component.contactDaoProvider.get()));
            // Like position 25, reads the module's lifecycleOwner field directly; the news and
            // page repositories wrap their shared DAOs.
            case 34 -> new NewsViewModel(new NewsRepository((CoyoApiInterface) component.apiInterfaceProvider.get(), (NewsDao) component.newsDaoProvider.get()), new PageRepository((CoyoApiInterface) component.apiInterfaceProvider.get(), (PageDao) component.pageDaoProvider.get()), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), (kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), new LikesRepository((CoyoApiInterface) component.apiInterfaceProvider.get(), (CoyoMemoryDatabase) component.memoryDatabaseProvider.get()), (TranslationsRepository) component.translationsRepositoryProvider.get(), ((ServiceProvider) module).lifecycleOwner);
            // Same sources as position 15 but no error handler, and the dispatcher comes second.
            case 35 -> new NonNativeAppsViewModel(new AppContentRepository((CoyoApiInterface) component.apiInterfaceProvider.get()), (kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get(), ServiceProvider.getLifecycleOwner((ServiceProvider) module));
            // The invalidation tracker comes from the persistent database at build time, not from
            // the component's invalidation tracker provider used at position 52.
            case 36 -> new NotificationsViewModel((NotificationRepository) component.notificationRepositoryProvider.get(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), new ContactRepository((ContactDao) component.contactDaoProvider.get()), (kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), ((CoyoDatabase) component.databaseProvider.get()).getInvalidationTracker(), new NewsRepository((CoyoApiInterface) component.apiInterfaceProvider.get(), (NewsDao) component.newsDaoProvider.get()), (TranslationsRepository) component.translationsRepositoryProvider.get());
            // Each dependency is read into a local first, in the same order the constructor takes
            // them, so the build stays readable; apart from the API interface, which is read
            // twice, each provider is called once in this block.
            case 37 -> {
                // This one preference storage instance goes both into the login interactor and
                // directly to the view model, so the two work on the same object.
                SharedPrefsStorage prefs = (SharedPrefsStorage) component.sharedPrefsStorageProvider.get();
                // The login interactor is built from the application, the shared preferences, the
                // auth repository and Moshi for JSON handling.
                LoginInteractor loginInteractor = new LoginInteractor(component.application, prefs, (AuthRepository) component.authRepositoryProvider.get(), (Moshi) component.moshiProvider.get());
                ContactsInteractor contactsInteractor = new ContactsInteractor((CoyoApiInterface) component.apiInterfaceProvider.get(), (ContactDao) component.contactDaoProvider.get());
                CoyoApiInterface api = (CoyoApiInterface) component.apiInterfaceProvider.get();
                io.reactivex.rxjava3.core.Scheduler scheduler = (io.reactivex.rxjava3.core.Scheduler) component.mainSchedulerProvider.get();
                // WebStorage.getInstance() returns the process-wide WebView storage object from
                // the Android platform.
                WebStorage webStorage = WebStorage.getInstance();
                // Fails with NullPointerException right away if the platform returned no
                // WebStorage, before any other dependency is read.
                dagger.internal.Preconditions.checkNotNullFromProvides(webStorage);
                SettingsManager settingsManager = (SettingsManager) component.settingsManagerProvider.get();
                ViewModelErrorHandler errorHandler = (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get();
                CoyoMemoryDatabase memoryDatabase = (CoyoMemoryDatabase) component.memoryDatabaseProvider.get();
                CoyoDatabase database = (CoyoDatabase) component.databaseProvider.get();
                kotlin.coroutines.CoroutineContext dispatcher = (kotlin.coroutines.CoroutineContext) component.ioDispatcherProvider.get();
                ModelSyncer modelSyncer = (ModelSyncer) component.modelSyncerProvider.get();
                PermissionManager permissionManager = (PermissionManager) component.permissionManagerProvider.get();
                // The feature manager is created fresh for this view model, as in every other
                // branch that uses one.
                FeatureManager featureManager = component.createFeatureManager();
                TranslationsRepository translations = (TranslationsRepository) component.translationsRepositoryProvider.get();
                SocialReactionsRepository socialReactionsRepository = (SocialReactionsRepository) component.socialReactionsRepositoryProvider.get();
                // Sixteen arguments in a fixed order; the in-memory and persistent databases, both
                // database handles, sit side by side and must not be swapped.
                yield new OnboardingViewModel(prefs, loginInteractor, contactsInteractor, api, scheduler, webStorage, settingsManager, errorHandler, memoryDatabase, database, dispatcher, modelSyncer, permissionManager, featureManager, translations, socialReactionsRepository);
            }
            // Combines an Rx main scheduler with the default dispatcher, and uses the component's
            // network checker helper like position 12.
            case 38 -> new PageSubscriptionDetailViewModel((io.reactivex.rxjava3.core.Scheduler) component.mainSchedulerProvider.get(), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), new PageRepository((CoyoApiInterface) component.apiInterfaceProvider.get(), (PageDao) component.pageDaoProvider.get()), new AnalyticsEventRepository((CoyoApiInterface) component.apiInterfaceProvider.get()), (kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), component.createFeatureManager(), AppComponent.networkChecker(component), (AnalyticsTracker) component.analyticsTrackerProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get(), ServiceProvider.getLifecycleOwner((ServiceProvider) module));
            // The shared page DAO is passed twice: once inside the new page repository and once
            // directly to the view model.
            case 39 -> new PageSubscriptionViewModel(new PageRepository((CoyoApiInterface) component.apiInterfaceProvider.get(), (PageDao) component.pageDaoProvider.get()), (PageDao) component.pageDaoProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get(), ServiceProvider.getLifecycleOwner((ServiceProvider) module));
            // The shared image loader is the only dependency apart from the dispatcher and
            // translations.
            case 40 -> new PhotoDetailsViewModel((ImageLoader) component.imageLoaderProvider.get(), (kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get());
            // The likes repository pairs the API interface with the in-memory database, as it does
            // at positions 34, 51 and 52.
            case 41 -> new ReactionsViewModel((kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), new LikesRepository((CoyoApiInterface) component.apiInterfaceProvider.get(), (CoyoMemoryDatabase) component.memoryDatabaseProvider.get()), component.createFeatureManager(), (TranslationsRepository) component.translationsRepositoryProvider.get(), ServiceProvider.getLifecycleOwner((ServiceProvider) module));
            // Uses the separate onboarding API interface, not the main one, with preferences,
            // error handler and translations.
            case 42 -> new ReceiveSsoCallbackViewModel((SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), (OnboardApiInterface) component.onboardApiInterfaceProvider.get(), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get());
            // The comments interactor is built with its own in-memory comment repository, just as
            // at positions 43 and 51 each call.
            case 43 -> new ReportItemViewModel(new AttachmentUploader((CoyoApiInterface) component.apiInterfaceProvider.get()), (kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), new CommentsInteractor((CoyoApiInterface) component.apiInterfaceProvider.get(), new CommentRepositoryImpl((CoyoMemoryDatabase) component.memoryDatabaseProvider.get()), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get()), (TranslationsRepository) component.translationsRepositoryProvider.get(), ServiceProvider.getLifecycleOwner((ServiceProvider) module));
            // The report repository is new here; the view model also reads the shared preference
            // storage.
            case 44 -> new ReportUserViewModel(new ReportRepository((CoyoApiInterface) component.apiInterfaceProvider.get()), (TranslationsRepository) component.translationsRepositoryProvider.get(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get());
            // The bookmark interactor is built over the API interface; the dispatcher is the last
            // argument.
            case 45 -> new SavedBookmarkViewModel(new BookmarkInteractor((CoyoApiInterface) component.apiInterfaceProvider.get()), (TranslationsRepository) component.translationsRepositoryProvider.get(), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), (kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get());
            // The search repository here is the plain one; position 26 uses the global search
            // repository instead.
            case 46 -> new SearchViewModel((kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), new SearchRepository((CoyoApiInterface) component.apiInterfaceProvider.get()), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get(), ServiceProvider.getLifecycleOwner((ServiceProvider) module));
            // Gets the shared password state holder, so it sees the same object as anything else
            // the component gives it to.
            case 47 -> new SecurityViewModel((SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), (PasswordStateHolder) component.passwordStateHolderProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get());
            // The logout use case is built with the same API interface and preference storage that
            // the view model itself uses.
            case 48 -> new SettingsViewModel((ContactDao) component.contactDaoProvider.get(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), (io.reactivex.rxjava3.core.Scheduler) component.mainSchedulerProvider.get(), new LogoutUseCase((CoyoApiInterface) component.apiInterfaceProvider.get(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get()), (kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get(), (AnalyticsTracker) component.analyticsTrackerProvider.get());
            // The recipient and share item repositories are both new over the API interface;
            // contacts come through a repository over the contact DAO.
            case 49 -> new ShareItemViewModel((kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), new RecipientRepository((CoyoApiInterface) component.apiInterfaceProvider.get()), new ShareItemRepository((CoyoApiInterface) component.apiInterfaceProvider.get()), new ContactRepository((ContactDao) component.contactDaoProvider.get()), (TranslationsRepository) component.translationsRepositoryProvider.get(), ServiceProvider.getLifecycleOwner((ServiceProvider) module));
            // The content resolver comes from the application at build time, and the persistent
            // database is passed whole rather than as single DAOs.
            case 50 -> new ShareReceiverViewModel((kotlin.coroutines.CoroutineContext) component.ioDispatcherProvider.get(), (CoyoDatabase) component.databaseProvider.get(), component.application.getContentResolver(), (MessageRepository) component.messageRepositoryProvider.get(), (FileUploader) component.uploadQueueProvider.get(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get());
            // The story repository wraps the shared timeline repository, which is also passed on
            // its own; application resources are the last argument.
            case 51 -> new TimelineDetailsViewModel(new AttachmentUploader((CoyoApiInterface) component.apiInterfaceProvider.get()), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), (kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), component.createFeatureManager(), new CommentsInteractor((CoyoApiInterface) component.apiInterfaceProvider.get(), new CommentRepositoryImpl((CoyoMemoryDatabase) component.memoryDatabaseProvider.get()), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get()), new LikesRepository((CoyoApiInterface) component.apiInterfaceProvider.get(), (CoyoMemoryDatabase) component.memoryDatabaseProvider.get()), AppComponent.createContactRepository(component), new AnalyticsEventRepository((CoyoApiInterface) component.apiInterfaceProvider.get()), (TimelineRepository) component.timelineRepositoryProvider.get(), (AnalyticsTracker) component.analyticsTrackerProvider.get(), (WebSocketSubscriptionManager) component.webSocketSubscriptionManagerProvider.get(), new StoryRepository((TimelineRepository) component.timelineRepositoryProvider.get()), (SocialReactionsRepository) component.socialReactionsRepositoryProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get(), ServiceProvider.getLifecycleOwner((ServiceProvider) module), component.application.getResources());
            // The main dispatcher is taken straight from kotlinx.coroutines Dispatchers.getMain()
            // instead of a component provider, and the component's invalidation tracker is passed
            // in.
            case 52 -> new TimelineViewModel(new AttachmentUploader((CoyoApiInterface) component.apiInterfaceProvider.get()), component.createFeatureManager(), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), new ContactRepository((ContactDao) component.contactDaoProvider.get()), new AnalyticsEventRepository((CoyoApiInterface) component.apiInterfaceProvider.get()), (TimelineRepository) component.timelineRepositoryProvider.get(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), kotlinx.coroutines.Dispatchers.getMain(), new LikesRepository((CoyoApiInterface) component.apiInterfaceProvider.get(), (CoyoMemoryDatabase) component.memoryDatabaseProvider.get()), (WebSocketSubscriptionManager) component.webSocketSubscriptionManagerProvider.get(), (InvalidationTracker) component.invalidationTrackerProvider.get(), component.application.getResources(), (TranslationsRepository) component.translationsRepositoryProvider.get(), ServiceProvider.getLifecycleOwner((ServiceProvider) module), (AnalyticsTracker) component.analyticsTrackerProvider.get(), (SocialReactionsRepository) component.socialReactionsRepositoryProvider.get());
            // Takes both Rx schedulers, main first and then I/O; as they share a type, swapping
            // them would compile but would move work to the other thread. The Android WebView
            // cookie manager singleton is passed as well.
            case 53 -> new WebLoginViewModel((SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), (io.reactivex.rxjava3.core.Scheduler) component.mainSchedulerProvider.get(), (io.reactivex.rxjava3.core.Scheduler) component.ioSchedulerProvider.get(), (CoyoApiInterface) component.apiInterfaceProvider.get(), (OnboardApiInterface) component.onboardApiInterfaceProvider.get(), new ContactsInteractor((CoyoApiInterface) component.apiInterfaceProvider.get(), (ContactDao) component.contactDaoProvider.get()), (ModelSyncer) component.modelSyncerProvider.get(), (SettingsManager) component.settingsManagerProvider.get(), (PermissionManager) component.permissionManagerProvider.get(), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), CookieManager.getInstance(), (SocialReactionsRepository) component.socialReactionsRepositoryProvider.get());
            // The wiki repository is built per view model, so positions 54 and 55 each get their
            // own.
            case 54 -> new WikiAppViewModel(new WikiRepository((CoyoApiInterface) component.apiInterfaceProvider.get()), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), (kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get(), ServiceProvider.getLifecycleOwner((ServiceProvider) module));
            // Combines a wiki repository with an app content repository, both new over the same
            // API interface.
            case 55 -> new WikiArticleViewModel(new WikiRepository((CoyoApiInterface) component.apiInterfaceProvider.get()), new AppContentRepository((CoyoApiInterface) component.apiInterfaceProvider.get()), (kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get(), ServiceProvider.getLifecycleOwner((ServiceProvider) module));
            // Any position below 0 or above 55 ends here, with the position as the error's
            // message.
            default -> throw new AssertionError(position);
          };
      };
  }
}
