/*
 * Builds a new WidgetAdapter on each call by pairing the caller's listeners and UI objects with
 * shared services from the application component that its ComponentProvider carries.
 * ComponentProvider index 2 returns this factory, so the factory is cached per AppModule while
 * each adapter it makes is new.
 */
package app.di;

import com.quaranix.messenger.android.io.api.CoyoApiInterface;

import intents.IntentHandler;
import app.coroutines.MainDispatcher;
import android.webkit.WebChromeClient;
import image.ImageLoader;
import links.LinkClickListener;
import io.noties.markwon.Markwon;
import app.imaging.CoilImageLoader;
import navigation.Navigator;
import navigation.UrlNavigator;
import poll.OnPollVoteUpdateListener;
import app.links.UrlResolver;
import decoration.SpacingDecoration;
import app.realtime.PreviewManager;
import storage.SharedPrefsStorage;
import androidx.fragment.app.Fragment;
import translations.TranslationsRepository;
import widget.feed.WidgetAdapter;
import widget.feed.WidgetAppType;

public final class ChannelPresenterFactory {
    public final ComponentProvider provider;

    public ChannelPresenterFactory(ComponentProvider provider) {
        this.provider = provider;
    }

    /**
     * Each call returns a new WidgetAdapter. gifSelectedListener and fragment are both
     * Fragment, so swapping them still compiles. Keep their positions matched to the
     * WidgetAdapter constructor.
     */
    public final WidgetAdapter createChannelPresenter(WidgetAppType widgetAppType, IntentHandler intentHandler,
            LinkClickListener linkClickListener, SpacingDecoration spacingDecoration,
            Fragment gifSelectedListener, OnPollVoteUpdateListener pollVoteListener, Navigator audioController,
            UrlNavigator videoAspectRatioHandler, WebChromeClient webChromeClient, Fragment fragment) {
        // Every service below comes from componentProvider.appComponent, not from the scope or
        // module components.
        ComponentProvider componentProvider = this.provider;
        AppComponent appComponent = componentProvider.appComponent;
        ImageLoader imageLoader = (ImageLoader) appComponent.imageLoaderProvider.get();
        SharedPrefsStorage sharedPrefsStorage = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
        Markwon markwon = (Markwon) appComponent.markwonProvider.get();
        com.squareup.moshi.Moshi moshi = (com.squareup.moshi.Moshi) appComponent.moshiProvider.get();
        CoyoApiInterface api = (CoyoApiInterface) appComponent.apiInterfaceProvider.get();
        MainDispatcher mainDispatcher = (MainDispatcher) appComponent.mainDispatcherProvider.get();
        TranslationsRepository translationsRepository =
                (TranslationsRepository) appComponent.translationsRepositoryProvider.get();
        CoilImageLoader coilImageLoader = (CoilImageLoader) appComponent.coilImageLoaderProvider.get();
        UrlResolver urlResolver = (UrlResolver) appComponent.urlResolverProvider.get();
        // urlResolver is fetched before previewManager but passed after it; only the constructor
        // order matters, so previewManager must stay ahead of urlResolver there.
        PreviewManager previewManager = (PreviewManager) appComponent.previewManagerProvider.get();
        // videoAspectRatioHandler goes in second and audioController third, the reverse of this
        // method's parameter order; the services sit in the middle and the caller's listeners
        // follow them.
        return new WidgetAdapter(imageLoader, videoAspectRatioHandler, audioController, sharedPrefsStorage,
                markwon, moshi, api, mainDispatcher, translationsRepository, coilImageLoader, previewManager,
                urlResolver, widgetAppType, intentHandler, linkClickListener, spacingDecoration,
                gifSelectedListener, pollVoteListener, webChromeClient, fragment);
    }
}
