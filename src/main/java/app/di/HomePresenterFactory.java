package app.di;

import fragments.HostActivity;
import navigation.Navigator;
import repository.ChannelRepository;
import storage.SharedPrefsStorage;
import translations.TranslationsRepository;

public final class HomePresenterFactory {
    public final SwitchingProvider provider;

    public HomePresenterFactory(SwitchingProvider provider) {
        this.provider = provider;
    }

    /**
     * Each call builds a new Navigator. The base URL is cast to String from its provider, so a
     * provider that returns another type fails here.
     */
    public final Navigator createHomePresenter(HostActivity launchParams) {
        SwitchingProvider switchingProvider = this.provider;
        AppComponent component = switchingProvider.component;
        return new Navigator(launchParams, (String) component.baseUrlProvider.get(),
                (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(),
                (ChannelRepository) component.channelRepositoryProvider.get(),
                (TranslationsRepository) component.translationsRepositoryProvider.get(),
                component.createImageHelper());
    }
}
