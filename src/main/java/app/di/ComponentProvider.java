/*
 * Implements a javax.inject Provider whose get() builds one of thirteen bindings, chosen by the
 * index fixed at construction. Most indices return a small factory or holder that keeps this
 * provider and later reads its appComponent, scope or module. Indices 7 and 8 instead build the
 * search results adapter and the search suggestions adapter directly. get() creates a new object
 * on every call, and caching is left to the wrappers that AppModule puts around each provider.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import app.globalsearch.GlobalSearchFragment;
import globalsearch.SearchResultsAdapter;
import globalsearch.SearchSuggestionsAdapter;
import image.ImageLoader;
import modules.GlobalSearchModule;
import javax.inject.Provider;
import translations.TranslationsRepository;

public final class ComponentProvider implements Provider {
    public final AppComponent appComponent;

    public final ProviderModule scope;

    /**
     * Owning AppModule; during get(), only indices 7 and 8 read from it, taking its
     * GlobalSearchModule and fragment.
     */
    public final AppModule module;

    public final int index;

    public ComponentProvider(AppComponent appComponent, ProviderModule scope, AppModule module, int index) {
        this.appComponent = appComponent;
        this.scope = scope;
        this.module = module;
        this.index = index;
    }

    // Each index stands for one binding of the fragment component
    @Override
    public final Object get() {
        AppComponent appComponent = this.appComponent;
        AppModule module = this.module;
        int index = this.index;
        // Indices 0 to 6 and 9 to 12 only wrap this provider. For example, index 3 returns a
        // ColleaguesListFactory that later pulls its services through appComponent, module and
        // scope.
        switch (index) {
            case 0:
                return new SearchViewModelFactory(this);
            case 1:
                return new ProviderHolderA(this);
            case 2:
                return new ChannelPresenterFactory(this);
            case 3:
                return new ColleaguesListFactory(this);
            case 4:
                return new GroupDetailFactory(this);
            case 5:
                return new SearchPresenterFactory(this);
            case 6:
                return new ProviderHolderF(this);
            case 7:
                {
                    GlobalSearchModule searchModule = module.module;
                    TranslationsRepository translationsRepository =
                            (TranslationsRepository) appComponent.translationsRepositoryProvider.get();
                    ImageLoader imageLoader = (ImageLoader) appComponent.imageLoaderProvider.get();
                    // getClass() makes a null GlobalSearchModule throw NullPointerException here;
                    // the module supplies nothing else to the adapter.
                    searchModule.getClass();
                    Intrinsics.checkNotNullParameter(translationsRepository, "translationsRepository");
                    Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
                    Fragment fragment = module.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "globalSearchFragment");
                    // The same fragment fills both listener arguments of the adapter; a host that
                    // is not a GlobalSearchFragment makes this cast throw ClassCastException.
                    GlobalSearchFragment globalSearchFragment = (GlobalSearchFragment) fragment;
                    return new SearchResultsAdapter(translationsRepository, imageLoader, globalSearchFragment,
                            globalSearchFragment);
                }
            case 8:
                {
                    GlobalSearchModule searchModule = module.module;
                    TranslationsRepository translationsRepository =
                            (TranslationsRepository) appComponent.translationsRepositoryProvider.get();
                    ImageLoader imageLoader = (ImageLoader) appComponent.imageLoaderProvider.get();
                    searchModule.getClass();
                    Intrinsics.checkNotNullParameter(translationsRepository, "translationsRepository");
                    Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
                    Fragment fragment = module.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "globalSearchFragment");
                    GlobalSearchFragment globalSearchFragment = (GlobalSearchFragment) fragment;
                    return new SearchSuggestionsAdapter(translationsRepository, imageLoader, globalSearchFragment,
                            globalSearchFragment);
                }
            case 9:
                return new ProviderHolderG(this);
            case 10:
                return new ProviderHolderH(this);
            case 11:
                return new SearchResultFactory(this);
            case 12:
                return new SearchAdapterFactory(this);
            default:
                // Any index outside 0 to 12 fails here, with the index as the message; AppModule
                // creates only indices 0 to 12.
                throw new AssertionError(index);
        }
    }
}
