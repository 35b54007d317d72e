package app.di;

import com.quaranix.messenger.android.io.api.CoyoApiInterface;

import access.LatestAccessMarker;
import dispatch.MainDispatcher;
import filters.ItemFilter;
import image.ImageLoader;
import links.LinkClickListener;
import markdown.MarkdownRenderer;
import media.MediaLoader;
import navigation.Navigator;
import navigation.UrlNavigator;
import poll.PollVoteListener;
import app.links.UrlResolver;
import resources.ResourceClickListener;
import state.AppStateStore;
import storage.SharedPrefsStorage;
import timeline.TimelineFragment;
import translations.TranslationsRepository;
import widget.feed.WidgetAdapter;
import widget.feed.WidgetAppType;

/**
 * Builds channel widget adapters. The per-screen objects come in as arguments, and every other
 * dependency is taken from the application component.
 */
public final class ChannelPresenterFactory {
    public final ComponentProvider provider;

    public ChannelPresenterFactory(ComponentProvider provider) {
        this.provider = provider;
    }

    /**
     * Each call returns a new WidgetAdapter. gifSelectedListener and fragment are both
     * TimelineFragment, so swapping them still compiles. Keep their positions matched to the
     * WidgetAdapter constructor.
     */
    public final WidgetAdapter createChannelPresenter(WidgetAppType widgetAppType, LatestAccessMarker latestAccessMarker,
            LinkClickListener linkClickListener, ResourceClickListener resourceClickListener,
            TimelineFragment gifSelectedListener, PollVoteListener pollVoteListener, Navigator audioController,
            UrlNavigator videoAspectRatioHandler, ItemFilter predicate, TimelineFragment fragment) {
        ComponentProvider componentProvider = this.provider;
        AppComponent appComponent = componentProvider.appComponent;
        // Whether these are shared instances depends on how each provider is scoped in
        // AppComponent. This method only calls get().
        ImageLoader imageLoader = (ImageLoader) appComponent.imageLoaderProvider.get();
        SharedPrefsStorage sharedPrefsStorage = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
        MarkdownRenderer markdownRenderer = (MarkdownRenderer) appComponent.markdownRendererProvider.get();
        com.squareup.moshi.Moshi moshi = (com.squareup.moshi.Moshi) appComponent.moshiProvider.get();
        CoyoApiInterface api = (CoyoApiInterface) appComponent.apiProvider.get();
        MainDispatcher mainDispatcher = (MainDispatcher) appComponent.dispatcherProvider.get();
        TranslationsRepository translationsRepository =
                (TranslationsRepository) appComponent.translationsRepositoryProvider.get();
        MediaLoader mediaLoader = (MediaLoader) appComponent.mediaLoaderProvider.get();
        UrlResolver urlResolver = (UrlResolver) appComponent.urlResolverProvider.get();
        AppStateStore appStateStore = (AppStateStore) appComponent.appStateStoreProvider.get();
        // The constructor order differs from this method's parameter order.
        // videoAspectRatioHandler and audioController go second and third, and the screen
        // arguments only follow after the component dependencies.
        return new WidgetAdapter(imageLoader, videoAspectRatioHandler, audioController, sharedPrefsStorage,
                markdownRenderer, moshi, api, mainDispatcher, translationsRepository, mediaLoader, urlResolver,
                appStateStore, widgetAppType, latestAccessMarker, linkClickListener, resourceClickListener,
                gifSelectedListener, pollVoteListener, predicate, fragment);
    }
}
