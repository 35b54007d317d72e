/*
 * Acts as the view-model dependency scope. The nested Builder creates one ServiceProvider around a
 * SavedStateHandle, and the constructor sets up 56 SwitchingProvider fields numbered 0 to 55,
 * which getHiltViewModelMap ties to view-model classes. The static provide methods and the four
 * create helpers build repositories from collaborators fetched through appComponent, and each of
 * them constructs a new object on every call, so nothing is cached at this level. Several provide
 * methods share helpers such as createMessageRepository. getViewModelKeys repeats the class list
 * of getHiltViewModelMap and must be kept in step with it.
 */
package app.di;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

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

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import com.quaranix.messenger.android.io.api.CoyoApiInterface;
import com.quaranix.messenger.android.io.api.OnboardApiInterface;
import com.quaranix.messenger.android.io.persistence.CoyoDatabase;
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;

import app.coroutines.MainDispatcher;
import app.data.AttachmentRepository;
import app.data.ChannelStore;
import app.data.DraftRepository;
import app.data.FileRepository;
import app.data.MessageSender;
import app.data.OutboxStore;
import app.data.SearchRepository;
import app.data.SyncStateStore;
import app.data.TrackingRepository;
import app.database.AttachmentDao;
import dao.ChannelDao;
import app.database.ChannelMemberDao;
import app.database.ChannelSettingsDao;
import app.database.CommentAttachmentDao;
import dao.CommentDao;
import app.database.CommentReactionDao;
import app.database.CommentThreadDao;
import app.database.MessageDao;
import app.database.ReactionDao;
import app.database.UserDao;
import app.domain.AttachmentUploader;
import app.domain.ChannelSyncRepository;
import app.domain.CommentRepository;
import app.domain.FeedbackRepository;
import app.domain.LinkPreviewInteractor;
import app.domain.MessageRepository;
import app.domain.OnboardRepository;
import app.domain.ReactionRepository;
import app.domain.RealtimeRepository;
import app.domain.SessionRepository;
import app.domain.SyncRepository;
import app.domain.TimelineItem;
import app.domain.TranslationRepository;
import app.domain.UserRepository;
import app.download.DownloadRepository;
import errors.ViewModelErrorHandler;
import app.feature.actions.ActionsRepository;
import app.links.RequestExecutor;
import app.notification.NotificationHelper;
import storage.SharedPrefsStorage;
import app.realtime.ReactionEventHandler;
import app.realtime.RealtimeConnection;
import app.settings.SettingsRepository;
import app.storage.PreferenceStore;
import app.sync.SyncScheduler;
import app.sync.UploadQueue;
import app.translation.TranslationService;

public final class ServiceProvider implements to.e_2, dagger.hilt.internal.GeneratedComponent {
    /**
     * Fields are declared in text order of their names (0, 1, 10, 11, ...) rather than numeric
     * order; what matters is the index each one receives in the constructor, not its place in this
     * list.
     */
    public final SwitchingProvider provider0;

    public final SwitchingProvider provider1;

    public final SwitchingProvider provider10;

    public final SwitchingProvider provider11;

    public final SwitchingProvider provider12;

    public final SwitchingProvider provider13;

    public final SwitchingProvider provider14;

    public final SwitchingProvider provider15;

    public final SwitchingProvider provider16;

    public final SwitchingProvider provider17;

    public final SwitchingProvider provider18;

    public final SwitchingProvider provider19;

    public final SwitchingProvider provider2;

    public final SwitchingProvider provider20;

    public final SwitchingProvider provider21;

    public final SwitchingProvider provider22;

    public final SwitchingProvider provider23;

    public final SwitchingProvider provider24;

    public final SwitchingProvider provider25;

    public final SwitchingProvider provider26;

    public final SwitchingProvider provider27;

    public final SwitchingProvider provider28;

    public final SwitchingProvider provider29;

    public final SwitchingProvider provider3;

    public final SwitchingProvider provider30;

    public final SwitchingProvider provider31;

    public final SwitchingProvider provider32;

    public final SwitchingProvider provider33;

    public final SwitchingProvider provider34;

    public final SwitchingProvider provider35;

    public final SwitchingProvider provider36;

    public final SwitchingProvider provider37;

    public final SwitchingProvider provider38;

    public final SwitchingProvider provider39;

    public final SwitchingProvider provider4;

    public final SwitchingProvider provider40;

    public final SwitchingProvider provider41;

    public final SwitchingProvider provider42;

    public final SwitchingProvider provider43;

    public final SwitchingProvider provider44;

    public final SwitchingProvider provider45;

    public final SwitchingProvider provider46;

    public final SwitchingProvider provider47;

    public final SwitchingProvider provider48;

    public final SwitchingProvider provider49;

    public final SwitchingProvider provider5;

    public final SwitchingProvider provider50;

    public final SwitchingProvider provider51;

    public final SwitchingProvider provider52;

    public final SwitchingProvider provider53;

    public final SwitchingProvider provider54;

    public final SwitchingProvider provider55;

    public final SwitchingProvider provider6;

    public final SwitchingProvider provider7;

    public final SwitchingProvider provider8;

    public final SwitchingProvider provider9;

    /**
     * The application-wide component; every provide method and create helper reads its shared
     * collaborators through this reference.
     */
    public final AppComponent appComponent;

    /**
     * Holds the SavedStateHandle passed to the constructor, which the Builder takes from its
     * savedStateHandle setter; it is null if that setter was never called before build.
     */
    public final SavedStateHandle lifecycleOwner;

    /**
     * appComponent and lifecycleOwner are assigned before any provider is created, so both are
     * already set when this is handed to each SwitchingProvider, while the provider fields are
     * still being filled as later ones are built. All 56 providers are created eagerly here,
     * whether or not the matching view model is ever requested.
     */
    public ServiceProvider(AppComponent appComponent, dagger.hilt.android.components.ActivityRetainedComponent module, SavedStateHandle lifecycleOwner) {
        this.appComponent = appComponent;
        this.lifecycleOwner = lifecycleOwner;
        // The third argument is the provider's index and equals its position in
        // getHiltViewModelMap; for example provider9 is built with 9 and is the value stored under
        // ChannelViewModel. Every provider gets the same trailing 1.
        this.provider0 = new SwitchingProvider(appComponent, this, 0, 1);
        this.provider1 = new SwitchingProvider(appComponent, this, 1, 1);
        this.provider2 = new SwitchingProvider(appComponent, this, 2, 1);
        this.provider3 = new SwitchingProvider(appComponent, this, 3, 1);
        this.provider4 = new SwitchingProvider(appComponent, this, 4, 1);
        this.provider5 = new SwitchingProvider(appComponent, this, 5, 1);
        this.provider6 = new SwitchingProvider(appComponent, this, 6, 1);
        this.provider7 = new SwitchingProvider(appComponent, this, 7, 1);
        this.provider8 = new SwitchingProvider(appComponent, this, 8, 1);
        this.provider9 = new SwitchingProvider(appComponent, this, 9, 1);
        this.provider10 = new SwitchingProvider(appComponent, this, 10, 1);
        this.provider11 = new SwitchingProvider(appComponent, this, 11, 1);
        this.provider12 = new SwitchingProvider(appComponent, this, 12, 1);
        this.provider13 = new SwitchingProvider(appComponent, this, 13, 1);
        this.provider14 = new SwitchingProvider(appComponent, this, 14, 1);
        this.provider15 = new SwitchingProvider(appComponent, this, 15, 1);
        this.provider16 = new SwitchingProvider(appComponent, this, 16, 1);
        this.provider17 = new SwitchingProvider(appComponent, this, 17, 1);
        this.provider18 = new SwitchingProvider(appComponent, this, 18, 1);
        this.provider19 = new SwitchingProvider(appComponent, this, 19, 1);
        this.provider20 = new SwitchingProvider(appComponent, this, 20, 1);
        this.provider21 = new SwitchingProvider(appComponent, this, 21, 1);
        this.provider22 = new SwitchingProvider(appComponent, this, 22, 1);
        this.provider23 = new SwitchingProvider(appComponent, this, 23, 1);
        this.provider24 = new SwitchingProvider(appComponent, this, 24, 1);
        this.provider25 = new SwitchingProvider(appComponent, this, 25, 1);
        this.provider26 = new SwitchingProvider(appComponent, this, 26, 1);
        this.provider27 = new SwitchingProvider(appComponent, this, 27, 1);
        this.provider28 = new SwitchingProvider(appComponent, this, 28, 1);
        this.provider29 = new SwitchingProvider(appComponent, this, 29, 1);
        this.provider30 = new SwitchingProvider(appComponent, this, 30, 1);
        this.provider31 = new SwitchingProvider(appComponent, this, 31, 1);
        this.provider32 = new SwitchingProvider(appComponent, this, 32, 1);
        this.provider33 = new SwitchingProvider(appComponent, this, 33, 1);
        this.provider34 = new SwitchingProvider(appComponent, this, 34, 1);
        this.provider35 = new SwitchingProvider(appComponent, this, 35, 1);
        this.provider36 = new SwitchingProvider(appComponent, this, 36, 1);
        this.provider37 = new SwitchingProvider(appComponent, this, 37, 1);
        this.provider38 = new SwitchingProvider(appComponent, this, 38, 1);
        this.provider39 = new SwitchingProvider(appComponent, this, 39, 1);
        this.provider40 = new SwitchingProvider(appComponent, this, 40, 1);
        this.provider41 = new SwitchingProvider(appComponent, this, 41, 1);
        this.provider42 = new SwitchingProvider(appComponent, this, 42, 1);
        this.provider43 = new SwitchingProvider(appComponent, this, 43, 1);
        this.provider44 = new SwitchingProvider(appComponent, this, 44, 1);
        this.provider45 = new SwitchingProvider(appComponent, this, 45, 1);
        this.provider46 = new SwitchingProvider(appComponent, this, 46, 1);
        this.provider47 = new SwitchingProvider(appComponent, this, 47, 1);
        this.provider48 = new SwitchingProvider(appComponent, this, 48, 1);
        this.provider49 = new SwitchingProvider(appComponent, this, 49, 1);
        this.provider50 = new SwitchingProvider(appComponent, this, 50, 1);
        this.provider51 = new SwitchingProvider(appComponent, this, 51, 1);
        this.provider52 = new SwitchingProvider(appComponent, this, 52, 1);
        this.provider53 = new SwitchingProvider(appComponent, this, 53, 1);
        this.provider54 = new SwitchingProvider(appComponent, this, 54, 1);
        // Last of the 56, index 55, which getHiltViewModelMap puts under WikiArticleViewModel; a
        // new view model needs a new field, a line here with the next index, and matching entries
        // in both maps.
        this.provider55 = new SwitchingProvider(appComponent, this, 55, 1);
    }

    /**
     * Takes ten constructor arguments in a fixed order. The sixth is a MessageRepository built
     * fresh by createMessageRepository, and the ninth is the result of createFeatureManager,
     * called once per build. Two ChannelSyncRepository objects from this method therefore never
     * share the MessageRepository made here.
     */
    public static ChannelSyncRepository provideChannelSyncRepository(ServiceProvider serviceProvider) {
        return new ChannelSyncRepository(
                (CoyoApiInterface) serviceProvider.appComponent.coyoApiProvider.get(),
                (ViewModelErrorHandler) serviceProvider.appComponent.errorHandlerProvider.get(),
                (SharedPrefsStorage) serviceProvider.appComponent.sharedPrefsStorageProvider.get(),
                (ChannelMemberDao) serviceProvider.appComponent.channelMemberDaoProvider.get(),
                (ChannelSettingsDao) serviceProvider.appComponent.channelSettingsDaoProvider.get(),
                serviceProvider.createMessageRepository(),
                (MainDispatcher) serviceProvider.appComponent.mainDispatcherProvider.get(),
                (ChannelStore) serviceProvider.appComponent.channelStoreProvider.get(),
                serviceProvider.appComponent.createFeatureManager(),
                (SyncStateStore) serviceProvider.appComponent.syncStateStoreProvider.get());
    }

    /**
     * Builds the helper from the application Context the component holds, never from a
     * caller-supplied one.
     */
    public static NotificationHelper provideNotificationManager(ServiceProvider provider) {
        // Reads the Application stored on the component, so no Context is created here.
        Context context = provider.appComponent.application;
        // Dagger's check throws NullPointerException if the component holds no application, so a
        // NotificationHelper is never built around a null Context.
        dagger.internal.Preconditions.checkNotNullFromProvides(context);
        return new NotificationHelper(context);
    }

    /**
     * Builds TimelineItem through its three-argument constructor; provideTimelineApi below builds
     * the same type from the API alone, so callers pick the variant by method, not by return type.
     */
    public static TimelineItem provideTimelineItemApi(ServiceProvider serviceProvider) {
        return new TimelineItem((RequestExecutor) serviceProvider.appComponent.requestExecutorProvider.get(),
                (MainDispatcher) serviceProvider.appComponent.mainDispatcherProvider.get(),
                (CoyoApiInterface) serviceProvider.appComponent.coyoApiProvider.get());
    }

    /**
     * Single-argument TimelineItem, built without the request executor and dispatcher that
     * provideTimelineItemApi passes.
     */
    public static TimelineItem provideTimelineApi(ServiceProvider serviceProvider) {
        return new TimelineItem((CoyoApiInterface) serviceProvider.appComponent.coyoApiProvider.get());
    }

    /**
     * Returns an AttachmentUploader with a fresh MessageRepository and the upload queue.
     * ViewModelFactory.createChatViewModel builds the same seven arguments inline in the same
     * order, so any change to this constructor call has to be made there too.
     */
    public static AttachmentUploader provideUploadRepository(ServiceProvider provider) {
        return new AttachmentUploader((CoyoApiInterface) provider.appComponent.coyoApiProvider.get(),
                (ViewModelErrorHandler) provider.appComponent.errorHandlerProvider.get(),
                (SharedPrefsStorage) provider.appComponent.sharedPrefsStorageProvider.get(),
                (UploadQueue) provider.appComponent.uploadQueueProvider.get(),
                provider.createMessageRepository(),
                (ChannelStore) provider.appComponent.channelStoreProvider.get(),
                provider.appComponent.createFeatureManager());
    }

    /**
     * A new LinkPreviewInteractor per call, given the request executor first and the API second.
     */
    public static LinkPreviewInteractor provideLinkRepository(ServiceProvider provider) {
        return new LinkPreviewInteractor((RequestExecutor) provider.appComponent.requestExecutorProvider.get(),
                (CoyoApiInterface) provider.appComponent.coyoApiProvider.get());
    }

    /**
     * The only builder here that reads onboardApiProvider instead of coyoApiProvider; it pairs
     * that API with shared-preferences storage.
     */
    public static OnboardRepository provideOnboardRepository(ServiceProvider provider) {
        return new OnboardRepository((OnboardApiInterface) provider.appComponent.onboardApiProvider.get(),
                (SharedPrefsStorage) provider.appComponent.sharedPrefsStorageProvider.get());
    }

    /**
     * Gets a new UserRepository and MessageSender from the create helpers on each call, so the
     * search repository shares neither object with the ones provideContactRepository or
     * provideMessageSender return.
     */
    public static SearchRepository provideSearchRepository(ServiceProvider serviceProvider) {
        return new SearchRepository(
                (CoyoApiInterface) serviceProvider.appComponent.coyoApiProvider.get(),
                serviceProvider.createUserRepository(),
                serviceProvider.createMessageSender());
    }

    /**
     * Delegates to createMessageRepository and keeps the static form of the other provide methods,
     * taking the ServiceProvider as its argument.
     */
    public static MessageRepository provideMessageRepository(ServiceProvider provider) {
        return provider.createMessageRepository();
    }

    /**
     * Tracking needs only the API and shared-preferences storage, and a new instance is returned
     * on every call.
     */
    public static TrackingRepository provideTrackingRepository(ServiceProvider serviceProvider) {
        return new TrackingRepository(
                (CoyoApiInterface) serviceProvider.appComponent.coyoApiProvider.get(),
                (SharedPrefsStorage) serviceProvider.appComponent.sharedPrefsStorageProvider.get());
    }

    /**
     * Builds the session repository from the API and the error handler only; no storage or
     * dispatcher is passed.
     */
    public static SessionRepository provideSessionRepository(ServiceProvider serviceProvider) {
        return new SessionRepository(
                (CoyoApiInterface) serviceProvider.appComponent.coyoApiProvider.get(),
                (ViewModelErrorHandler) serviceProvider.appComponent.errorHandlerProvider.get());
    }

    /**
     * Delegates to createUserRepository, so each call returns a new UserRepository.
     */
    public static UserRepository provideContactRepository(ServiceProvider provider) {
        return provider.createUserRepository();
    }

    /**
     * Delegates to createSyncRepository; provideActionsRepository builds its own SyncRepository
     * through the same helper, so the two never hold the same instance.
     */
    public static SyncRepository provideSyncRepository(ServiceProvider serviceProvider) {
        return serviceProvider.createSyncRepository();
    }

    /**
     * Delegates to createMessageSender, the same helper provideSearchRepository calls, and each
     * call gives a separate sender.
     */
    public static MessageSender provideMessageSender(ServiceProvider serviceProvider) {
        return serviceProvider.createMessageSender();
    }

    /**
     * Both store arguments have the type PreferenceStore: the first comes from
     * preferenceStoreProvider and the second from secondaryPreferenceStoreProvider. Swapping them
     * would still compile, so this order must match the constructor's.
     */
    public static SettingsRepository provideSettingsRepository(ServiceProvider serviceProvider) {
        return new SettingsRepository(
                (ViewModelErrorHandler) serviceProvider.appComponent.errorHandlerProvider.get(),
                (PreferenceStore) serviceProvider.appComponent.preferenceStoreProvider.get(),
                (PreferenceStore) serviceProvider.appComponent.secondaryPreferenceStoreProvider.get());
    }

    /**
     * Uses the in-memory database from memoryDatabaseProvider, placed between the API and the
     * error handler.
     */
    public static FileRepository provideFileRepository(ServiceProvider serviceProvider) {
        return new FileRepository(
                (CoyoApiInterface) serviceProvider.appComponent.coyoApiProvider.get(),
                (CoyoMemoryDatabase) serviceProvider.appComponent.memoryDatabaseProvider.get(),
                (ViewModelErrorHandler) serviceProvider.appComponent.errorHandlerProvider.get());
    }

    /**
     * Seven arguments: the in-memory database and the attachment DAO come after the API, storage
     * and error handler, then the dispatcher and a createFeatureManager result. ViewModelFactory
     * builds this same list inline.
     */
    public static AttachmentRepository provideAttachmentRepository(ServiceProvider serviceProvider) {
        return new AttachmentRepository(
                (CoyoApiInterface) serviceProvider.appComponent.coyoApiProvider.get(),
                (SharedPrefsStorage) serviceProvider.appComponent.sharedPrefsStorageProvider.get(),
                (ViewModelErrorHandler) serviceProvider.appComponent.errorHandlerProvider.get(),
                (CoyoMemoryDatabase) serviceProvider.appComponent.memoryDatabaseProvider.get(),
                (AttachmentDao) serviceProvider.appComponent.attachmentDaoProvider.get(),
                (MainDispatcher) serviceProvider.appComponent.mainDispatcherProvider.get(),
                serviceProvider.appComponent.createFeatureManager());
    }

    /**
     * Besides the API and storage, this repository gets Android Resources from resourcesProvider,
     * which no other builder in this class reads.
     */
    public static DownloadRepository provideDownloadRepository(ServiceProvider provider) {
        return new DownloadRepository((CoyoApiInterface) provider.appComponent.coyoApiProvider.get(),
                (SharedPrefsStorage) provider.appComponent.sharedPrefsStorageProvider.get(), (Resources) provider
                .appComponent.resourcesProvider.get());
    }

    /**
     * The fifth argument comes from the static AppComponent.createContentMapper, called on every
     * build; the reaction event handler and the reaction DAO come from their own providers.
     */
    public static ReactionRepository provideReactionRepository(ServiceProvider provider) {
        return new ReactionRepository((CoyoApiInterface) provider.appComponent.coyoApiProvider.get(),
                (SharedPrefsStorage) provider.appComponent.sharedPrefsStorageProvider.get(),
                (ReactionEventHandler) provider.appComponent.reactionEventHandlerProvider.get(),
                (ReactionDao) provider.appComponent.reactionDaoProvider.get(), AppComponent.createContentMapper(provider
                .appComponent));
    }

    /**
     * The only builder here that takes databaseProvider, a CoyoDatabase, instead of the in-memory
     * database; the error handler is its first argument.
     */
    public static DraftRepository provideDraftRepository(ServiceProvider provider) {
        return new DraftRepository((ViewModelErrorHandler) provider.appComponent.errorHandlerProvider.get(),
                (CoyoApiInterface) provider.appComponent.coyoApiProvider.get(),
                (CoyoDatabase) provider.appComponent.databaseProvider.get(),
                (MainDispatcher) provider.appComponent.mainDispatcherProvider.get());
    }

    /**
     * Gets the request executor, the main dispatcher, the translation service and the API, in that
     * order.
     */
    public static TranslationRepository provideTranslationRepository(ServiceProvider provider) {
        return new TranslationRepository((RequestExecutor) provider.appComponent.requestExecutorProvider.get(),
                (MainDispatcher) provider.appComponent.mainDispatcherProvider.get(),
                (TranslationService) provider.appComponent.translationServiceProvider.get(),
                (CoyoApiInterface) provider.appComponent.coyoApiProvider.get());
    }

    /**
     * Pairs the API with the realtime connection; realtimeConnectionProvider is read nowhere else
     * in this class.
     */
    public static RealtimeRepository provideRealtimeRepository(ServiceProvider provider) {
        return new RealtimeRepository((CoyoApiInterface) provider.appComponent.coyoApiProvider.get(),
                (RealtimeConnection) provider.appComponent.realtimeConnectionProvider.get());
    }

    /**
     * The smallest builder here: one constructor argument, the API.
     */
    public static FeedbackRepository provideFeedbackRepository(ServiceProvider serviceProvider) {
        return new FeedbackRepository(
                (CoyoApiInterface) serviceProvider.appComponent.coyoApiProvider.get());
    }

    /**
     * Four comment DAOs follow the API and the error handler in a fixed order (comments, threads,
     * reactions, attachments), and the dispatcher comes last.
     */
    public static CommentRepository provideCommentRepository(ServiceProvider provider) {
        return new CommentRepository((CoyoApiInterface) provider.appComponent.coyoApiProvider.get(),
                (ViewModelErrorHandler) provider.appComponent.errorHandlerProvider.get(),
                (CommentDao) provider.appComponent.commentDaoProvider.get(),
                (CommentThreadDao) provider.appComponent.commentThreadDaoProvider.get(),
                (CommentReactionDao) provider.appComponent.commentReactionDaoProvider.get(),
                (CommentAttachmentDao) provider.appComponent.commentAttachmentDaoProvider.get(),
                (MainDispatcher) provider.appComponent.mainDispatcherProvider.get());
    }

    /**
     * Gets a fresh SyncRepository from createSyncRepository as its fourth argument, alongside the
     * in-memory database and a createFeatureManager result.
     */
    public static ActionsRepository provideActionsRepository(ServiceProvider serviceProvider) {
        return new ActionsRepository(
                (CoyoApiInterface) serviceProvider.appComponent.coyoApiProvider.get(),
                (CoyoMemoryDatabase) serviceProvider.appComponent.memoryDatabaseProvider.get(),
                (SharedPrefsStorage) serviceProvider.appComponent.sharedPrefsStorageProvider.get(),
                serviceProvider.createSyncRepository(),
                (MainDispatcher) serviceProvider.appComponent.mainDispatcherProvider.get(),
                (ViewModelErrorHandler) serviceProvider.appComponent.errorHandlerProvider.get(),
                serviceProvider.appComponent.createFeatureManager());
    }

    /**
     * Builds a new MessageRepository from the API, storage, in-memory database and error handler.
     * provideChannelSyncRepository, provideUploadRepository and provideMessageRepository each call
     * it, so each of them gets its own copy.
     */
    public final MessageRepository createMessageRepository() {
        return new MessageRepository(
                (CoyoApiInterface) appComponent.coyoApiProvider.get(),
                (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get(),
                (CoyoMemoryDatabase) appComponent.memoryDatabaseProvider.get(),
                (ViewModelErrorHandler) appComponent.errorHandlerProvider.get());
    }

    /**
     * Six arguments, including the sync scheduler and the channel store. It is used by
     * provideSyncRepository and provideActionsRepository, and each call gives a separate instance.
     */
    public final SyncRepository createSyncRepository() {
        return new SyncRepository(
                (CoyoApiInterface) appComponent.coyoApiProvider.get(),
                (SyncScheduler) appComponent.syncSchedulerProvider.get(),
                (ViewModelErrorHandler) appComponent.errorHandlerProvider.get(),
                (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get(),
                (ChannelStore) appComponent.channelStoreProvider.get(),
                appComponent.createFeatureManager());
    }

    /**
     * The outbox store is the seventh and last argument; this helper is used by
     * provideSearchRepository and provideMessageSender.
     */
    public final MessageSender createMessageSender() {
        return new MessageSender(
                (CoyoApiInterface) appComponent.coyoApiProvider.get(),
                (MessageDao) appComponent.messageDaoProvider.get(),
                (ChannelDao) appComponent.channelDaoProvider.get(),
                (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get(),
                (ViewModelErrorHandler) appComponent.errorHandlerProvider.get(),
                (MainDispatcher) appComponent.mainDispatcherProvider.get(),
                (OutboxStore) appComponent.outboxStoreProvider.get());
    }

    /**
     * The user and channel DAOs come after the error handler, with the main dispatcher last; this
     * helper is used by provideSearchRepository and provideContactRepository.
     */
    public final UserRepository createUserRepository() {
        return new UserRepository(
                (CoyoApiInterface) appComponent.coyoApiProvider.get(),
                (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get(),
                (ViewModelErrorHandler) appComponent.errorHandlerProvider.get(),
                (UserDao) appComponent.userDaoProvider.get(),
                (ChannelDao) appComponent.channelDaoProvider.get(),
                (MainDispatcher) appComponent.mainDispatcherProvider.get());
    }

    /**
     * Static accessor for the stored SavedStateHandle; it returns null when the Builder built this
     * instance without one.
     */
    public static SavedStateHandle getLifecycleOwner(ServiceProvider provider) {
        return provider.lifecycleOwner;
    }

    /**
     * Each view-model class to the provider of its id, for HiltViewModelFactory.
     */
    @Override
    public final Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // A new LinkedHashMap on each call, so a caller may change it without affecting later
        // results. The 56 is only a sizing hint and does not cap the map: HashMap rounds it up to
        // a 64-bucket table that resizes after 48 entries, so the 49th put grows it once.
        // Insertion order, and so iteration order, follows the provider index from 0 to 55.
        Map<Class<?>, javax.inject.Provider<ViewModel>> viewModels = new LinkedHashMap<>(56);
        // AboutViewModel gets provider0, built with index 0, and each later line pairs the next
        // class with the next index, so position, field name and index agree all the way to
        // provider55.
        viewModels.put(AboutViewModel.class, provider0);
        viewModels.put(AcceptTermsViewModel.class, provider1);
        viewModels.put(AllAppsViewModel.class, provider2);
        viewModels.put(BiometricBlockedViewModel.class, provider3);
        viewModels.put(BlogArticleDetailsViewModel.class, provider4);
        viewModels.put(ChannelAttachmentsViewModel.class, provider5);
        viewModels.put(ChannelDetailsViewModel.class, provider6);
        viewModels.put(ChannelGroupDetailsViewModel.class, provider7);
        viewModels.put(ChannelListViewModel.class, provider8);
        viewModels.put(ChannelViewModel.class, provider9);
        viewModels.put(CommentsViewModel.class, provider10);
        viewModels.put(CommunitiesListViewModel.class, provider11);
        viewModels.put(CommunityDetailsViewModel.class, provider12);
        viewModels.put(CommunityInfoViewModel.class, provider13);
        viewModels.put(ContactDetailsViewModel.class, provider14);
        viewModels.put(ContentAppViewModel.class, provider15);
        viewModels.put(CreateChannelContactsListViewModel.class, provider16);
        viewModels.put(CreateGroupChannelViewModel.class, provider17);
        viewModels.put(CreateTimelineItemViewModel.class, provider18);
        viewModels.put(DashboardViewModel.class, provider19);
        viewModels.put(MeldaLioViewModel.class, provider20);
        viewModels.put(EventDetailViewModel.class, provider21);
        viewModels.put(EventListViewModel.class, provider22);
        viewModels.put(FeedsContainerViewModel.class, provider23);
        viewModels.put(FeedsViewModel.class, provider24);
        viewModels.put(FileDetailsViewModel.class, provider25);
        viewModels.put(GlobalSearchViewModel.class, provider26);
        viewModels.put(HomeViewModel.class, provider27);
        viewModels.put(HomepageViewModel.class, provider28);
        viewModels.put(LanguageViewModel.class, provider29);
        viewModels.put(LaunchpadViewModel.class, provider30);
        viewModels.put(ManageChannelContactsViewModel.class, provider31);
        viewModels.put(ManageGroupChannelContactsListViewModel.class, provider32);
        viewModels.put(MenuNavigationsViewModel.class, provider33);
        viewModels.put(NewsViewModel.class, provider34);
        viewModels.put(NonNativeAppsViewModel.class, provider35);
        viewModels.put(NotificationsViewModel.class, provider36);
        viewModels.put(OnboardingViewModel.class, provider37);
        viewModels.put(PageSubscriptionDetailViewModel.class, provider38);
        viewModels.put(PageSubscriptionViewModel.class, provider39);
        viewModels.put(PhotoDetailsViewModel.class, provider40);
        viewModels.put(ReactionsViewModel.class, provider41);
        viewModels.put(ReceiveSsoCallbackViewModel.class, provider42);
        viewModels.put(ReportItemViewModel.class, provider43);
        viewModels.put(ReportUserViewModel.class, provider44);
        viewModels.put(SavedBookmarkViewModel.class, provider45);
        viewModels.put(SearchViewModel.class, provider46);
        viewModels.put(SecurityViewModel.class, provider47);
        viewModels.put(SettingsViewModel.class, provider48);
        viewModels.put(ShareItemViewModel.class, provider49);
        viewModels.put(ShareReceiverViewModel.class, provider50);
        viewModels.put(TimelineDetailsViewModel.class, provider51);
        viewModels.put(TimelineViewModel.class, provider52);
        viewModels.put(WebLoginViewModel.class, provider53);
        viewModels.put(WikiAppViewModel.class, provider54);
        viewModels.put(WikiArticleViewModel.class, provider55);
        return viewModels;
    }

    /**
     * None of the view models takes assisted arguments.
     */
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Collections.emptyMap returns an immutable shared instance, so a put on the result throws
        // UnsupportedOperationException.
        return Collections.emptyMap();
    }

    /**
     * The classes getHiltViewModelMap serves. HiltViewModelFactory hands any other class to its
     * delegate factory.
     */
    public static Map<Class<?>, Boolean> getViewModelKeys() {
        // Static, unlike getHiltViewModelMap, so it needs no ServiceProvider instance. It builds a
        // new map on each call whose values are all Boolean.TRUE, and its 56 keys must match the
        // classes in getHiltViewModelMap one for one.
        Map<Class<?>, Boolean> keys = new LinkedHashMap<>(56);
        // Same class order as getHiltViewModelMap; a class added to one map and not the other
        // leaves the two disagreeing about which view models this component serves.
        keys.put(AboutViewModel.class, Boolean.TRUE);
        keys.put(AcceptTermsViewModel.class, Boolean.TRUE);
        keys.put(AllAppsViewModel.class, Boolean.TRUE);
        keys.put(BiometricBlockedViewModel.class, Boolean.TRUE);
        keys.put(BlogArticleDetailsViewModel.class, Boolean.TRUE);
        keys.put(ChannelAttachmentsViewModel.class, Boolean.TRUE);
        keys.put(ChannelDetailsViewModel.class, Boolean.TRUE);
        keys.put(ChannelGroupDetailsViewModel.class, Boolean.TRUE);
        keys.put(ChannelListViewModel.class, Boolean.TRUE);
        keys.put(ChannelViewModel.class, Boolean.TRUE);
        keys.put(CommentsViewModel.class, Boolean.TRUE);
        keys.put(CommunitiesListViewModel.class, Boolean.TRUE);
        keys.put(CommunityDetailsViewModel.class, Boolean.TRUE);
        keys.put(CommunityInfoViewModel.class, Boolean.TRUE);
        keys.put(ContactDetailsViewModel.class, Boolean.TRUE);
        keys.put(ContentAppViewModel.class, Boolean.TRUE);
        keys.put(CreateChannelContactsListViewModel.class, Boolean.TRUE);
        keys.put(CreateGroupChannelViewModel.class, Boolean.TRUE);
        keys.put(CreateTimelineItemViewModel.class, Boolean.TRUE);
        keys.put(DashboardViewModel.class, Boolean.TRUE);
        keys.put(MeldaLioViewModel.class, Boolean.TRUE);
        keys.put(EventDetailViewModel.class, Boolean.TRUE);
        keys.put(EventListViewModel.class, Boolean.TRUE);
        keys.put(FeedsContainerViewModel.class, Boolean.TRUE);
        keys.put(FeedsViewModel.class, Boolean.TRUE);
        keys.put(FileDetailsViewModel.class, Boolean.TRUE);
        keys.put(GlobalSearchViewModel.class, Boolean.TRUE);
        keys.put(HomeViewModel.class, Boolean.TRUE);
        keys.put(HomepageViewModel.class, Boolean.TRUE);
        keys.put(LanguageViewModel.class, Boolean.TRUE);
        keys.put(LaunchpadViewModel.class, Boolean.TRUE);
        keys.put(ManageChannelContactsViewModel.class, Boolean.TRUE);
        keys.put(ManageGroupChannelContactsListViewModel.class, Boolean.TRUE);
        keys.put(MenuNavigationsViewModel.class, Boolean.TRUE);
        keys.put(NewsViewModel.class, Boolean.TRUE);
        keys.put(NonNativeAppsViewModel.class, Boolean.TRUE);
        keys.put(NotificationsViewModel.class, Boolean.TRUE);
        keys.put(OnboardingViewModel.class, Boolean.TRUE);
        keys.put(PageSubscriptionDetailViewModel.class, Boolean.TRUE);
        keys.put(PageSubscriptionViewModel.class, Boolean.TRUE);
        keys.put(PhotoDetailsViewModel.class, Boolean.TRUE);
        keys.put(ReactionsViewModel.class, Boolean.TRUE);
        keys.put(ReceiveSsoCallbackViewModel.class, Boolean.TRUE);
        keys.put(ReportItemViewModel.class, Boolean.TRUE);
        keys.put(ReportUserViewModel.class, Boolean.TRUE);
        keys.put(SavedBookmarkViewModel.class, Boolean.TRUE);
        keys.put(SearchViewModel.class, Boolean.TRUE);
        keys.put(SecurityViewModel.class, Boolean.TRUE);
        keys.put(SettingsViewModel.class, Boolean.TRUE);
        keys.put(ShareItemViewModel.class, Boolean.TRUE);
        keys.put(ShareReceiverViewModel.class, Boolean.TRUE);
        keys.put(TimelineDetailsViewModel.class, Boolean.TRUE);
        keys.put(TimelineViewModel.class, Boolean.TRUE);
        keys.put(WebLoginViewModel.class, Boolean.TRUE);
        keys.put(WikiAppViewModel.class, Boolean.TRUE);
        keys.put(WikiArticleViewModel.class, Boolean.TRUE);
        return keys;
    }

    /**
     * Builds one ServiceProvider per view model, around the SavedStateHandle that the view model's
     * creation extras give.
     */
    public static final class Builder implements ViewModelComponentBuilder {
        /**
         * The component passed to every ServiceProvider this Builder creates.
         */
        public final AppComponent appComponent;

        /**
         * Stays null until savedStateHandle is called; build passes whatever value is here at that
         * moment.
         */
        public SavedStateHandle savedStateHandle;

        public Builder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Stores the handle and returns this for chaining; a second call replaces the earlier
         * handle.
         */
        @Override
        public final Builder savedStateHandle(SavedStateHandle savedStateHandle) {
            this.savedStateHandle = savedStateHandle;
            return this;
        }

        @Override
        public final Builder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            return this;
        }

        @Override
        public final ServiceProvider build() {
            // Each call builds a new ServiceProvider with 56 new SwitchingProviders, so the
            // Builder can be reused, and the results share only appComponent and the handle.
            return new ServiceProvider(appComponent, null, savedStateHandle);
        }
    }
}
