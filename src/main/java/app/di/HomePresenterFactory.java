package app.di;

import android.app.Activity;
import navigation.Navigator;

public final class HomePresenterFactory {
    public final SwitchingProvider provider;

    public HomePresenterFactory(SwitchingProvider provider) {
        this.provider = provider;
    }

    /**
     * Each call builds a new Navigator for the given activity.
     */
    public final Navigator createHomePresenter(Activity launchParams) {
        return new Navigator(launchParams);
    }
}
