/*
 * Builds a new NewsItemPresenter on each call; ComponentProvider index 5 exposes this factory. The
 * shared services come first in the constructor, including a link generator and an image helper
 * obtained from AppComponent's create methods, and the caller's fragment and listeners follow
 * them.
 */
package app.di;

import app.timeline.ui.AuthorClickListener;
import androidx.fragment.app.Fragment;
import image.ImageLoader;
import links.LinkClickListener;
import markdown.MarkdownRenderer;
import app.news.CommentActionCallback;
import app.news.ItemActions;
import news.NewsItemPresenter;
import app.news.PlaybackStatusCallback;
import repository.PresenceRepository;
import app.links.UrlResolver;
import resources.ResourceClickListener;
import storage.SharedPrefsStorage;
import translations.TranslationsRepository;

public final class SearchPresenterFactory {
    public final ComponentProvider provider;

    public SearchPresenterFactory(ComponentProvider provider) {
        this.provider = provider;
    }

    public final NewsItemPresenter createSearchPresenter(Fragment fragment, LinkClickListener gifSelectedListener,
            AuthorClickListener authorMarker, androidx.lifecycle.LifecycleOwner notificationManager,
            PlaybackStatusCallback fileDownloader, ItemActions voiceMessagePlayer,
            ResourceClickListener gifClickListener, CommentActionCallback statusSettable) {
        ComponentProvider componentProvider = this.provider;
        AppComponent appComponent = componentProvider.appComponent;
        // Every service here comes from componentProvider.appComponent.
        ImageLoader imageLoader = (ImageLoader) appComponent.imageLoaderProvider.get();
        SharedPrefsStorage sharedPrefsStorage = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
        PresenceRepository presenceRepository = (PresenceRepository) appComponent.presenceRepositoryProvider.get();
        UrlResolver urlResolver = (UrlResolver) appComponent.urlResolverProvider.get();
        // The last two arguments are statusSettable then gifClickListener, the reverse of this
        // method's parameter order; every other caller argument keeps its position.
        return new NewsItemPresenter(imageLoader, sharedPrefsStorage, presenceRepository, urlResolver,
                AppComponent.createLinkGenerator(appComponent),
                (TranslationsRepository) appComponent.translationsRepositoryProvider.get(),
                (MarkdownRenderer) appComponent.markdownRendererProvider.get(), appComponent.createImageHelper(),
                fragment, gifSelectedListener, authorMarker, notificationManager, fileDownloader, voiceMessagePlayer,
                statusSettable, gifClickListener);
    }
}
