package app.di;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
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
import com.squareup.moshi.JsonAdapter;

import app.comment.CommentRepositoryImpl;
import app.comment.TimelineRepository;
import data.AppContentRepository;
import data.FeedRepository;
import data.LikeRepository;
import data.NotificationRepository;
import data.ReadStatusRepository;
import data.SharedRepository;
import translations.TranslationsRepository;
import data.UserSettingsRepository;
import errors.ViewModelErrorHandler;
import core.FeatureManager;
import image.ImageLoader;
import interactor.BookmarkInteractor;
import interactor.FavoriteInteractor;
import interactor.OnboardingInteractor;
import interactor.SessionInteractor;
import messaging.AuthRepository;
import messaging.EmojiRepository;
import messaging.GroupChannelRepository;
import messaging.MentionRepository;
import messaging.ServerRepository;
import messaging.TokenRepository;
import app.comment.UploadRepository;
import prefs.SharedPrefsStorage;
import settings.PasswordStateHolder;
import session.SessionStore;
import store.ChannelStateStore;
import store.ChannelStore;
import store.CommentDraftStore;
import store.CommentStore;
import store.CommunityStore;
import store.HomeStore;
import store.PageSubscriptionStore;
import store.ProfileStore;
import terms.TermsRepository;
import app.links.AnalyticsTracker;
import app.links.DispatcherProvider;
import app.links.FileHelper;
import util.ShareHelper;
import app.links.Uniqizer;
import app.links.UserColorHelper;

import java.util.concurrent.Executor;

/**
 * Builds one object per get() call, chosen by the pair (group, position) fixed at construction.
 * Group 0 yields one of fourteen factories; any other group value picks from fifty-six view
 * models, so groups 1 and 5, for example, behave the same. Nothing is cached here: every get()
 * runs a constructor, so any sharing or scoping has to come from whoever holds this provider.
 */
public final class SwitchingProvider implements javax.inject.Provider {
    /**
     * Both selectors are final, so a given instance always builds the same kind of object for its
     * whole life.
     */
    public final int group;
    public final AppComponent component;
    /**
     * Only the view-model branch reads this, and it always casts it to ServiceProvider. The
     * factory branch hands this provider along instead and never touches the module.
     */
    public final dagger.hilt.internal.GeneratedComponent module;
    public final int position;

    /**
     * Position comes before group here, although the fields are declared the other way round. Both
     * are ints, so swapping them at a call site still compiles and only shows up at get() time, as
     * the wrong object or an AssertionError.
     */
    public SwitchingProvider(AppComponent component, dagger.hilt.internal.GeneratedComponent module, int position, int group) {
    this.group = group;
    this.component = component;
    this.module = module;
    this.position = position;
  }

/**
 * Resolves the selector pair on every call, so one get() costs a full constructor call plus every
 * dependency lookup that constructor's arguments make.
 */
@Override
  public final Object get() {
      // group 0 hands out the assisted factories, every other group builds a view model
      return switch (group) {
        // Each factory receives this provider itself, whose component and module fields are
        // public, rather than a copy of either.
        case 0 -> switch (position) {
            case 0 -> new HomePresenterFactory(this);
            case 1 -> new TopicRepositoryFactory(this);
            case 2 -> new ViewModelFactory(this);
            case 3 -> new ViewFactory(this);
            case 4 -> new ControllerFactory(this);
            case 5 -> new ActivityFactory(this);
            case 6 -> new FragmentFactory(this);
            case 7 -> new WorkerFactory(this);
            case 8 -> new ChatListFactory(this);
            case 9 -> new NavigatorFactory(this);
            case 10 -> new ServiceFactory(this);
            case 11 -> new NotificationManagerFactory(this);
            case 12 -> new FirebaseHandlerFactory(component);
            case 13 -> new TaskFactory(this);
            // Group 0 only has positions 0 to 13; any other value, including a negative one, ends
            // here with the position as the error message.
            default -> throw new AssertionError(position);
          };
        // Positions in this branch follow the alphabetical order of the view model class names,
        // from AboutViewModel at 0 to WikiArticleViewModel at 55. Adding a class in that order
        // shifts every later position by one, so code that creates these providers with fixed
        // positions has to change in step.
        default -> switch (position) {
            // Arguments are evaluated left to right in constructor-parameter order, so dependency
            // providers are queried in that order. Each cast only checks the runtime type of what
            // a binding returns, so a mismatch fails here with a ClassCastException rather than at
            // compile time.
            case 0 -> new AboutViewModel(AppComponent.getFeatureManager(component), (SharedPrefsStorage) AppComponent.getSharedPrefsStorageProvider(component).get(), (SessionStore) AppComponent.getSessionStoreProvider(component).get(), (AnalyticsTracker) AppComponent.getAnalyticsTrackerProvider(component).get(), (TranslationsRepository) AppComponent.getTranslationsRepositoryProvider(component).get());
            case 1 -> new AcceptTermsViewModel((SharedPrefsStorage) AppComponent.getSharedPrefsStorageProvider(component).get(), (io.reactivex.rxjava3.core.Scheduler) AppComponent.getIoSchedulerProvider(component).get(), (TermsRepository) AppComponent.getTermsRepositoryProvider(component).get(), (CoyoApiInterface) AppComponent.getCoyoApiInterfaceProvider(component).get(), (ViewModelErrorHandler) AppComponent.getViewModelErrorHandlerProvider(component).get(), (DispatcherProvider) AppComponent.getDispatcherProviderProvider(component).get(), (Resources) AppComponent.getResourcesProvider(component).get());
            // The SavedStateHandle always comes from the module this provider was built with,
            // never from the component, so two providers built with different modules can hand out
            // different handles.
            case 2 -> new AllAppsViewModel((kotlin.coroutines.CoroutineContext) AppComponent.getDefaultDispatcherProvider(component).get(), ServiceProvider.getUserRepository((ServiceProvider) module), ServiceProvider.getSavedStateHandle((ServiceProvider) module));
            case 3 -> new BiometricBlockedViewModel((TranslationsRepository) AppComponent.getTranslationsRepositoryProvider(component).get(), ServiceProvider.getSavedStateHandle((ServiceProvider) module));
            // This takes the article-specific LikeRepository binding. Comments, news, reactions
            // and the generic like repository are separate providers of the same LikeRepository
            // type, so picking the wrong one still compiles and passes the cast.
            case 4 -> new BlogArticleDetailsViewModel(ServiceProvider.getFeedInteractor((ServiceProvider) module), AppComponent.getSenderRepository(component), ServiceProvider.getUserRepository((ServiceProvider) module), AppComponent.getFeatureManager(component), (ViewModelErrorHandler) AppComponent.getViewModelErrorHandlerProvider(component).get(), (ProfileStore) AppComponent.getProfileStoreProvider(component).get(), (SharedPrefsStorage) AppComponent.getSharedPrefsStorageProvider(component).get(), (kotlin.coroutines.CoroutineContext) AppComponent.getDefaultDispatcherProvider(component).get(), (LikeRepository) AppComponent.getArticleLikeRepositoryProvider(component).get(), ServiceProvider.getSyncRepository((ServiceProvider) module), (CommentStore) AppComponent.getCommentStoreProvider(component).get(), (AnalyticsTracker) AppComponent.getAnalyticsTrackerProvider(component).get(), ServiceProvider.getMessageRepository((ServiceProvider) module), (FavoriteInteractor) AppComponent.getFavoriteInteractorProvider(component).get(), ServiceProvider.getMessageSender((ServiceProvider) module), (TranslationsRepository) AppComponent.getTranslationsRepositoryProvider(component).get(), (AppContentRepository) AppComponent.getAppContentRepositoryProvider(component).get(), (ReadStatusRepository) AppComponent.getReadStatusRepositoryProvider(component).get(), (SharedRepository) AppComponent.getSharedRepositoryProvider(component).get(), (BlogArticleHelper) AppComponent.getBlogArticleHelperProvider(component).get(), ServiceProvider.getSavedStateHandle((ServiceProvider) module));
            case 5 -> new ChannelAttachmentsViewModel(ServiceProvider.getChannelAttachmentRepository((ServiceProvider) module), (TranslationsRepository) AppComponent.getTranslationsRepositoryProvider(component).get(), ServiceProvider.getSavedStateHandle((ServiceProvider) module));
            case 6 -> new ChannelDetailsViewModel((io.reactivex.rxjava3.core.Scheduler) AppComponent.getMainSchedulerProvider(component).get(), AppComponent.getContactInteractor(component), (ViewModelErrorHandler) AppComponent.getViewModelErrorHandlerProvider(component).get(), (SharedPrefsStorage) AppComponent.getSharedPrefsStorageProvider(component).get(), (ChannelStore) AppComponent.getChannelStoreProvider(component).get(), (ChannelStateStore) AppComponent.getChannelStateStoreProvider(component).get(), (TranslationsRepository) AppComponent.getTranslationsRepositoryProvider(component).get(), ServiceProvider.getSavedStateHandle((ServiceProvider) module));
            case 7 -> new ChannelGroupDetailsViewModel((io.reactivex.rxjava3.core.Scheduler) AppComponent.getMainSchedulerProvider(component).get(), AppComponent.getContactInteractor(component), (ViewModelErrorHandler) AppComponent.getViewModelErrorHandlerProvider(component).get(), (SharedPrefsStorage) AppComponent.getSharedPrefsStorageProvider(component).get(), (ChannelStore) AppComponent.getChannelStoreProvider(component).get(), (ChannelStateStore) AppComponent.getChannelStateStoreProvider(component).get(), (TranslationsRepository) AppComponent.getTranslationsRepositoryProvider(component).get(), ServiceProvider.getSavedStateHandle((ServiceProvider) module));
            case 8 -> new ChannelListViewModel((io.reactivex.rxjava3.core.Scheduler) AppComponent.getMainSchedulerProvider(component).get(), AppComponent.getContactInteractor(component), (ProfileStore) AppComponent.getProfileStoreProvider(component).get(), (SharedPrefsStorage) AppComponent.getSharedPrefsStorageProvider(component).get(), (ViewModelErrorHandler) AppComponent.getViewModelErrorHandlerProvider(component).get(), (ChannelStore) AppComponent.getChannelStoreProvider(component).get(), (CoyoDatabase) AppComponent.getDatabaseProvider(component).get(), AppComponent.getFeatureManager(component), (io.reactivex.rxjava3.core.Scheduler) AppComponent.getComputationSchedulerProvider(component).get(), (Executor) AppComponent.getExecutorProvider(component).get(), (kotlin.coroutines.CoroutineContext) AppComponent.getIoDispatcherProvider(component).get(), (TranslationsRepository) AppComponent.getTranslationsRepositoryProvider(component).get());
            // The user id is read once, as an immutable String, when the view model is built; an
            // existing ChannelViewModel keeps that value even if the provider later returns a
            // different one.
            case 9 -> new ChannelViewModel((String) AppComponent.getUserIdProvider(component).get(), (SharedPrefsStorage) AppComponent.getSharedPrefsStorageProvider(component).get(), (io.reactivex.rxjava3.core.Scheduler) AppComponent.getMainSchedulerProvider(component).get(), (io.reactivex.rxjava3.core.Scheduler) AppComponent.getComputationSchedulerProvider(component).get(), (Executor) AppComponent.getExecutorProvider(component).get(), (ViewModelErrorHandler) AppComponent.getViewModelErrorHandlerProvider(component).get(), (Uniqizer) AppComponent.getUniqizerProvider(component).get(), (UploadRepository) AppComponent.getUploadRepositoryProvider(component).get(), (EmojiRepository) AppComponent.getEmojiRepositoryProvider(component).get(), AppComponent.getAttachmentInteractor(component), ServiceProvider.getChannelActions((ServiceProvider) module), (UserColorHelper) AppComponent.getUserColorHelperProvider(component).get(), AppComponent.getMessageInteractor(component), AppComponent.getChannelInteractor(component), AppComponent.getUserInteractor(component), (kotlin.coroutines.CoroutineContext) AppComponent.getIoDispatcherProvider(component).get(), AppComponent.getFeatureManager(component), AppComponent.getContactInteractor(component), (TranslationsRepository) AppComponent.getTranslationsRepositoryProvider(component).get(), (FileHelper) AppComponent.getFileHelperProvider(component).get(), (AnalyticsTracker) AppComponent.getAnalyticsTrackerProvider(component).get(), ServiceProvider.getSavedStateHandle((ServiceProvider) module));
            // The comment repository is cast to the concrete CommentRepositoryImpl, so binding
            // that provider to any other implementation breaks this case with a
            // ClassCastException.
            case 10 -> new CommentsViewModel((ViewModelErrorHandler) AppComponent.getViewModelErrorHandlerProvider(component).get(), (Uniqizer) AppComponent.getUniqizerProvider(component).get(), (UploadRepository) AppComponent.getUploadRepositoryProvider(component).get(), (EmojiRepository) AppComponent.getEmojiRepositoryProvider(component).get(), (UserColorHelper) AppComponent.getUserColorHelperProvider(component).get(), (kotlin.coroutines.CoroutineContext) AppComponent.getDefaultDispatcherProvider(component).get(), (kotlin.coroutines.CoroutineContext) AppComponent.getMainDispatcherProvider(component).get(), (MentionRepository) AppComponent.getMentionRepositoryProvider(component).get(), AppComponent.getFeatureManager(component), (SharedPrefsStorage) AppComponent.getSharedPrefsStorageProvider(component).get(), ServiceProvider.getSyncRepository((ServiceProvider) module), (LikeRepository) AppComponent.getCommentLikeRepositoryProvider(component).get(), AppComponent.getUserInteractor(component), AppComponent.getAttachmentInteractor(component), (CommentRepositoryImpl) AppComponent.getCommentRepositoryProvider(component).get(), (TimelineRepository) AppComponent.getTimelineRepositoryProvider(component).get(), (CommentStore) AppComponent.getCommentStoreProvider(component).get(), ServiceProvider.getWikiRepository((ServiceProvider) module), (CommentDraftStore) AppComponent.getCommentDraftStoreProvider(component).get(), (TranslationsRepository) AppComponent.getTranslationsRepositoryProvider(component).get(), (AnalyticsTracker) AppComponent.getAnalyticsTrackerProvider(component).get(), ServiceProvider.getMessageRepository((ServiceProvider) module), (FileHelper) AppComponent.getFileHelperProvider(component).get(), (ReadStatusRepository) AppComponent.getReadStatusRepositoryProvider(component).get(), (SharedRepository) AppComponent.getSharedRepositoryProvider(component).get());
            case 11 -> new CommunitiesListViewModel(ServiceProvider.getMessageSender((ServiceProvider) module), (kotlin.coroutines.CoroutineContext) AppComponent.getDefaultDispatcherProvider(component).get(), (TranslationsRepository) AppComponent.getTranslationsRepositoryProvider(component).get(), (CommunityStore) AppComponent.getCommunityStoreProvider(component).get(), ServiceProvider.getSavedStateHandle((ServiceProvider) module));
            case 12 -> new CommunityDetailsViewModel(AppComponent.getFeatureManager(component), ServiceProvider.getMessageSender((ServiceProvider) module), AppComponent.getSenderRepository(component), (kotlin.coroutines.CoroutineContext) AppComponent.getDefaultDispatcherProvider(component).get(), (ViewModelErrorHandler) AppComponent.getViewModelErrorHandlerProvider(component).get(), (TranslationsRepository) AppComponent.getTranslationsRepositoryProvider(component).get(), (AnalyticsTracker) AppComponent.getAnalyticsTrackerProvider(component).get(), ServiceProvider.getSavedStateHandle((ServiceProvider) module));
            case 13 -> new CommunityInfoViewModel((kotlin.coroutines.CoroutineContext) AppComponent.getDefaultDispatcherProvider(component).get(), ServiceProvider.getMessageSender((ServiceProvider) module), ServiceProvider.getSavedStateHandle((ServiceProvider) module), (TranslationsRepository) AppComponent.getTranslationsRepositoryProvider(component).get());
            case 14 -> new ContactDetailsViewModel((ViewModelErrorHandler) AppComponent.getViewModelErrorHandlerProvider(component).get(), AppComponent.getContactInteractor(component), (io.reactivex.rxjava3.core.Scheduler) AppComponent.getMainSchedulerProvider(component).get(), (io.reactivex.rxjava3.core.Scheduler) AppComponent.getIoSchedulerProvider(component).get(), (kotlin.coroutines.CoroutineContext) AppComponent.getIoDispatcherProvider(component).get(), (kotlin.coroutines.CoroutineContext) AppComponent.getDefaultDispatcherProvider(component).get(), AppComponent.getUserInteractor(component), (UserColorHelper) AppComponent.getUserColorHelperProvider(component).get(), (SharedPrefsStorage) AppComponent.getSharedPrefsStorageProvider(component).get(), ServiceProvider.getContactRepository((ServiceProvider) module), AppComponent.getFeatureManager(component), ServiceProvider.getContactStatusInteractor((ServiceProvider) module), (JsonAdapter) AppComponent.getJsonAdapterProvider(component).get(), ServiceProvider.getSessionInteractor((ServiceProvider) module), (UserSettingsRepository) AppComponent.getUserSettingsRepositoryProvider(component).get(), (AnalyticsTracker) AppComponent.getAnalyticsTrackerProvider(component).get(), (TranslationsRepository) AppComponent.getTranslationsRepositoryProvider(component).get(), ServiceProvider.getSavedStateHandle((ServiceProvider) module));
            case 15 -> new ContentAppViewModel((AppContentRepository) AppComponent.getAppContentRepositoryProvider(component).get(), (TranslationsRepository) AppComponent.getTranslationsRepositoryProvider(component).get(), (SharedPrefsStorage) AppComponent.getSharedPrefsStorageProvider(component).get(), (FavoriteInteractor) AppComponent.getFavoriteInteractorProvider(component).get(), (kotlin.coroutines.CoroutineContext) AppComponent.getDefaultDispatcherProvider(component).get(), ServiceProvider.getSavedStateHandle((ServiceProvider) module));
            case 16 -> new CreateChannelContactsListViewModel((io.reactivex.rxjava3.core.Scheduler) AppComponent.getMainSchedulerProvider(component).get(), (ViewModelErrorHandler) AppComponent.getViewModelErrorHandlerProvider(component).get(), AppComponent.getContactInteractor(component), (SharedPrefsStorage) AppComponent.getSharedPrefsStorageProvider(component).get(), (AnalyticsTracker) AppComponent.getAnalyticsTrackerProvider(component).get());
            case 17 -> new CreateGroupChannelViewModel((ViewModelErrorHandler) AppComponent.getViewModelErrorHandlerProvider(component).get(), AppComponent.getContactInteractor(component), (GroupChannelRepository) AppComponent.getGroupChannelRepositoryProvider(component).get(), (kotlin.coroutines.CoroutineContext) AppComponent.getBackgroundDispatcherProvider(component).get(), ServiceProvider.getGroupAvatarUploader((ServiceProvider) module), (SharedPrefsStorage) AppComponent.getSharedPrefsStorageProvider(component).get(), (AnalyticsTracker) AppComponent.getAnalyticsTrackerProvider(component).get(), ServiceProvider.getSavedStateHandle((ServiceProvider) module));
            case 18 -> new CreateTimelineItemViewModel(ServiceProvider.createKeyValueRepository((ServiceProvider) module), (ViewModelErrorHandler) AppComponent.getViewModelErrorHandlerProvider(component).get(), (kotlin.coroutines.CoroutineContext) AppComponent.getDefaultDispatcherProvider(component).get(), (UploadRepository) AppComponent.getUploadRepositoryProvider(component).get(), AppComponent.getAttachmentInteractor(component), (Uniqizer) AppComponent.getUniqizerProvider(component).get(), ServiceProvider.getPostingInteractor((ServiceProvider) module), (AnalyticsTracker) AppComponent.getAnalyticsTrackerProvider(component).get(), (TranslationsRepository) AppComponent.getTranslationsRepositoryProvider(component).get(), ServiceProvider.getSavedStateHandle((ServiceProvider) module), (FileHelper) AppComponent.getFileHelperProvider(component).get());
            case 19 -> new DashboardViewModel(ServiceProvider.getMessageSender((ServiceProvider) module), ServiceProvider.getUserRepository((ServiceProvider) module), ServiceProvider.getFeedInteractor((ServiceProvider) module), AppComponent.getEventRepository(component), AppComponent.getFeatureManager(component), AppComponent.getUserInteractor(component), (SharedPrefsStorage) AppComponent.getSharedPrefsStorageProvider(component).get(), ServiceProvider.getWidgetInteractor((ServiceProvider) module), (AnalyticsTracker) AppComponent.getAnalyticsTrackerProvider(component).get(), AppComponent.getLaunchpadRepository(component), (TranslationsRepository) AppComponent.getTranslationsRepositoryProvider(component).get(), (FeedRepository) AppComponent.getFeedRepositoryProvider(component).get(), ServiceProvider.getLandingPageInteractor((ServiceProvider) module));
            case 20 -> new MeldaLioViewModel(ServiceProvider.getDocumentRepository((ServiceProvider) module), (kotlin.coroutines.CoroutineContext) AppComponent.getDefaultDispatcherProvider(component).get(), (TranslationsRepository) AppComponent.getTranslationsRepositoryProvider(component).get(), ServiceProvider.getSavedStateHandle((ServiceProvider) module));
            case 21 -> new EventDetailViewModel(AppComponent.getEventRepository(component), AppComponent.getFeatureManager(component), (AnalyticsTracker) AppComponent.getAnalyticsTrackerProvider(component).get(), (TranslationsRepository) AppComponent.getTranslationsRepositoryProvider(component).get(), ServiceProvider.getSavedStateHandle((ServiceProvider) module));
            // From here on most cases read the component's provider fields directly rather than
            // through the static AppComponent accessors, so renaming a provider means updating
            // both styles.
            case 22 -> new EventListViewModel((kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), AppComponent.getEventRepository(component), (AnalyticsTracker) component.analyticsTrackerProvider.get(), (TranslationsRepository) AppComponent.getTranslationsRepositoryProvider(component).get());
            case 23 -> new FeedsContainerViewModel((FeedRepository) component.feedRepositoryProvider.get(), component.featureManager(), (TranslationsRepository) component.translationsRepositoryProvider.get());
            case 24 -> new FeedsViewModel(component.featureManager(), (kotlin.coroutines.CoroutineContext) component.mainDispatcherProvider.get(), ServiceProvider.getHomepageInteractor((ServiceProvider) module), (FavoriteInteractor) component.favoriteInteractorProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get(), (AnalyticsTracker) component.analyticsTrackerProvider.get(), ((ServiceProvider) module).savedStateHandle);
            case 25 -> new FileDetailsViewModel(ServiceProvider.getFileRepository((ServiceProvider) module), (LikeRepository) component.likeRepositoryProvider.get(), (AnalyticsTracker) component.analyticsTrackerProvider.get(), component.featureManager(), (SharedRepository) component.sharedRepositoryProvider.get());
            case 26 -> new GlobalSearchViewModel((TranslationsRepository) component.translationsRepositoryProvider.get(), AppComponent.getGlobalSearchRepository(component), (AnalyticsTracker) component.analyticsTrackerProvider.get());
            case 27 -> new HomeViewModel((io.reactivex.rxjava3.core.Scheduler) component.mainSchedulerProvider.get(), (kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), component.featureManager(), (ChannelStateStore) component.channelStateStoreProvider.get(), (ProfileStore) component.profileStoreProvider.get(), ServiceProvider.getHomeLandingPageInteractor((ServiceProvider) module), (NotificationRepository) component.notificationRepositoryProvider.get(), (SessionStore) component.sessionStoreProvider.get(), (HomeStore) component.homeStoreProvider.get(), (AnalyticsTracker) component.analyticsTrackerProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get());
            case 28 -> new HomepageViewModel((AppContentRepository) component.appContentRepositoryProvider.get(), (kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get(), component.featureManager(), AppComponent.getSenderRepository(component), ServiceProvider.getHomepageInteractor((ServiceProvider) module), ((ServiceProvider) module).savedStateHandle);
            case 29 -> {
                // The context comes from the component's application-context module rather than
                // from a screen.
                Context context = component.applicationContextModule.applicationContext;
                dagger.internal.Preconditions.checkNotNullFromProvides(context);
                yield new LanguageViewModel(context, (kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), ServiceProvider.getLanguageRepository((ServiceProvider) module), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), (UserSettingsRepository) component.userSettingsRepositoryProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get());
            }
            case 30 -> new LaunchpadViewModel((kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), AppComponent.getLaunchpadRepository(component), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), (AnalyticsTracker) component.analyticsTrackerProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get());
            case 31 -> new ManageChannelContactsViewModel(AppComponent.getContactInteractor(component), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get());
            case 32 -> new ManageGroupChannelContactsListViewModel((ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), AppComponent.getContactInteractor(component));
            case 33 -> new MenuNavigationsViewModel((ProfileStore) component.profileStoreProvider.get(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), (io.reactivex.rxjava3.core.Scheduler) component.mainSchedulerProvider.get(), AppComponent.getAccountInteractor(component), component.featureManager(), (kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get());
            case 34 -> new NewsViewModel(ServiceProvider.getFeedInteractor((ServiceProvider) module), ((ServiceProvider) module).createUserRepository(), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), (kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), (LikeRepository) component.newsLikeRepositoryProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get(), ((ServiceProvider) module).savedStateHandle);
            case 35 -> new NonNativeAppsViewModel((TranslationsRepository) component.translationsRepositoryProvider.get(), ((ServiceProvider) module).savedStateHandle);
            case 36 -> new NotificationsViewModel((NotificationRepository) component.notificationRepositoryProvider.get(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), AppComponent.getUserInteractor(component), (kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), (UserSettingsRepository) component.userSettingsRepositoryProvider.get(), ServiceProvider.getFeedInteractor((ServiceProvider) module), (TranslationsRepository) component.translationsRepositoryProvider.get());
            // Same pattern as the one-line cases, split into locals. The locals are filled in
            // constructor-parameter order, so providers are queried in the same order as if the
            // call were written inline.
            case 37 -> {
                SharedPrefsStorage prefs = (SharedPrefsStorage) component.sharedPrefsStorageProvider.get();
                ServiceProvider viewModelComponent = (ServiceProvider) module;
                OnboardingInteractor onboardingInteractor = ServiceProvider.getOnboardingInteractor(viewModelComponent);
                SessionInteractor sessionInteractor = ServiceProvider.getSessionInteractor(viewModelComponent);
                CoyoApiInterface api = (CoyoApiInterface) component.coyoApiInterfaceProvider.get();
                io.reactivex.rxjava3.core.Scheduler scheduler = (io.reactivex.rxjava3.core.Scheduler) component.mainSchedulerProvider.get();
                // WebStorage is the platform's process-wide instance, taken straight from the
                // framework and not from the component, so it cannot be swapped through this
                // graph.
                WebStorage webStorage = WebStorage.getInstance();
                dagger.internal.Preconditions.checkNotNullFromProvides(webStorage);
                TokenRepository tokenRepository = (TokenRepository) component.tokenRepositoryProvider.get();
                ViewModelErrorHandler errorHandler = (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get();
                CoyoMemoryDatabase memoryDatabase = (CoyoMemoryDatabase) component.memoryDatabaseProvider.get();
                CoyoDatabase database = (CoyoDatabase) component.databaseProvider.get();
                kotlin.coroutines.CoroutineContext dispatcher = (kotlin.coroutines.CoroutineContext) component.mainDispatcherProvider.get();
                AuthRepository authRepository = (AuthRepository) component.authRepositoryProvider.get();
                ServerRepository serverRepository = (ServerRepository) component.serverRepositoryProvider.get();
                FeatureManager featureManager = component.featureManager();
                TranslationsRepository translations = (TranslationsRepository) component.translationsRepositoryProvider.get();
                SharedRepository sharedRepository = (SharedRepository) component.sharedRepositoryProvider.get();
                yield new OnboardingViewModel(prefs, onboardingInteractor, sessionInteractor, api, scheduler, webStorage, tokenRepository, errorHandler, memoryDatabase, database, dispatcher, authRepository, serverRepository, featureManager, translations, sharedRepository);
            }
            case 38 -> new PageSubscriptionDetailViewModel((io.reactivex.rxjava3.core.Scheduler) component.mainSchedulerProvider.get(), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), ((ServiceProvider) module).createUserRepository(), ServiceProvider.getFeedInteractor((ServiceProvider) module), AppComponent.getSenderRepository(component), (kotlin.coroutines.CoroutineContext) component.mainDispatcherProvider.get(), component.featureManager(), (AnalyticsTracker) component.analyticsTrackerProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get(), ((ServiceProvider) module).savedStateHandle);
            case 39 -> new PageSubscriptionViewModel(((ServiceProvider) module).createUserRepository(), (PageSubscriptionStore) component.pageSubscriptionStoreProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get(), ((ServiceProvider) module).savedStateHandle);
            case 40 -> new PhotoDetailsViewModel((ImageLoader) component.imageLoaderProvider.get(), (kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get());
            case 41 -> new ReactionsViewModel((kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), (LikeRepository) component.reactionLikeRepositoryProvider.get(), component.featureManager(), (TranslationsRepository) component.translationsRepositoryProvider.get(), ((ServiceProvider) module).savedStateHandle);
            case 42 -> new ReceiveSsoCallbackViewModel((SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), (OnboardApiInterface) component.onboardApiInterfaceProvider.get(), (CoyoApiInterface) component.coyoApiInterfaceProvider.get(), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), (ServerRepository) component.serverRepositoryProvider.get(), (TokenRepository) component.tokenRepositoryProvider.get(), (AuthRepository) component.authRepositoryProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get(), (SharedRepository) component.sharedRepositoryProvider.get());
            case 43 -> new ReportItemViewModel(ServiceProvider.createKeyValueRepository((ServiceProvider) module), (kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), ((ServiceProvider) module).createSyncRepository(), (TranslationsRepository) component.translationsRepositoryProvider.get(), ((ServiceProvider) module).savedStateHandle);
            case 44 -> new ReportUserViewModel(AppComponent.getUserInteractor(component), (TranslationsRepository) component.translationsRepositoryProvider.get(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get());
            case 45 -> new SavedBookmarkViewModel((BookmarkInteractor) component.bookmarkInteractorProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get(), AppComponent.getUserInteractor(component), (AnalyticsTracker) component.analyticsTrackerProvider.get(), (kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get());
            case 46 -> new SearchViewModel((kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), ServiceProvider.getSearchRepository((ServiceProvider) module), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get(), ((ServiceProvider) module).savedStateHandle);
            // A new k9.h_2 is constructed on every get(), so each SecurityViewModel has its own
            // instance instead of one shared through the component.
            case 47 -> new SecurityViewModel((SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), new k9.h_2(0, 0), AppComponent.getAccountInteractor(component), (PasswordStateHolder) component.passwordStateHolderProvider.get(), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get());
            case 48 -> new SettingsViewModel((ProfileStore) component.profileStoreProvider.get(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), (io.reactivex.rxjava3.core.Scheduler) component.mainSchedulerProvider.get(), AppComponent.getAccountInteractor(component), (kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get(), (AnalyticsTracker) component.analyticsTrackerProvider.get());
            case 49 -> new ShareItemViewModel((kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), ServiceProvider.getShareTargetInteractor((ServiceProvider) module), ServiceProvider.getShareItemInteractor((ServiceProvider) module), AppComponent.getUserInteractor(component), (TranslationsRepository) component.translationsRepositoryProvider.get(), ((ServiceProvider) module).savedStateHandle);
            case 50 -> new ShareReceiverViewModel(AppComponent.getAttachmentInteractor(component), (kotlin.coroutines.CoroutineContext) component.mainDispatcherProvider.get(), (UploadRepository) component.uploadRepositoryProvider.get(), (Uniqizer) component.uniqizerProvider.get(), (ShareHelper) component.shareHelperProvider.get(), (ContentResolver) component.contentResolverProvider.get());
            case 51 -> new TimelineDetailsViewModel(ServiceProvider.createKeyValueRepository((ServiceProvider) module), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), (kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), component.featureManager(), ((ServiceProvider) module).createSyncRepository(), (LikeRepository) component.likeRepositoryProvider.get(), AppComponent.getUserInteractor(component), AppComponent.getSenderRepository(component), (TimelineRepository) component.timelineRepositoryProvider.get(), (AnalyticsTracker) component.analyticsTrackerProvider.get(), (MentionRepository) component.mentionRepositoryProvider.get(), ServiceProvider.getWidgetInteractor((ServiceProvider) module), (SharedRepository) component.sharedRepositoryProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get(), ((ServiceProvider) module).savedStateHandle, (Resources) component.resourcesProvider.get());
            case 52 -> new TimelineViewModel(ServiceProvider.createKeyValueRepository((ServiceProvider) module), component.featureManager(), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), AppComponent.getUserInteractor(component), AppComponent.getSenderRepository(component), (TimelineRepository) component.timelineRepositoryProvider.get(), (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), (kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), (LikeRepository) component.likeRepositoryProvider.get(), (MentionRepository) component.mentionRepositoryProvider.get(), (UserSettingsRepository) component.userSettingsRepositoryProvider.get(), (Resources) component.resourcesProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get(), ((ServiceProvider) module).savedStateHandle, (AnalyticsTracker) component.analyticsTrackerProvider.get(), (SharedRepository) component.sharedRepositoryProvider.get());
            case 53 -> new WebLoginViewModel((SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), (io.reactivex.rxjava3.core.Scheduler) component.mainSchedulerProvider.get(), (io.reactivex.rxjava3.core.Scheduler) component.computationSchedulerProvider.get(), (CoyoApiInterface) component.coyoApiInterfaceProvider.get(), (OnboardApiInterface) component.onboardApiInterfaceProvider.get(), ServiceProvider.getSessionInteractor((ServiceProvider) module), (AuthRepository) component.authRepositoryProvider.get(), (TokenRepository) component.tokenRepositoryProvider.get(), (ServerRepository) component.serverRepositoryProvider.get(), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), (CookieManager) component.cookieManagerProvider.get(), (SharedRepository) component.sharedRepositoryProvider.get());
            case 54 -> new WikiAppViewModel(ServiceProvider.getWikiRepository((ServiceProvider) module), ((ServiceProvider) module).createMessageRepository(), (kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get(), ((ServiceProvider) module).savedStateHandle);
            case 55 -> new WikiArticleViewModel((SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), ServiceProvider.getWikiRepository((ServiceProvider) module), ((ServiceProvider) module).createMessageRepository(), (FavoriteInteractor) component.favoriteInteractorProvider.get(), (LikeRepository) component.likeRepositoryProvider.get(), ((ServiceProvider) module).createUserRepository(), ((ServiceProvider) module).createMessageSender(), AppComponent.getSenderRepository(component), (kotlin.coroutines.CoroutineContext) component.defaultDispatcherProvider.get(), component.featureManager(), (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(), (AnalyticsTracker) component.analyticsTrackerProvider.get(), (TranslationsRepository) component.translationsRepositoryProvider.get(), (AppContentRepository) component.appContentRepositoryProvider.get(), (SharedRepository) component.sharedRepositoryProvider.get(), ((ServiceProvider) module).savedStateHandle);
            // The view-model branch only covers positions 0 to 55; any other value, including a
            // negative one, ends here with the position as the error message.
            default -> throw new AssertionError(position);
          };
      };
  }
}
