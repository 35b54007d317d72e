package app.di;

import com.quaranix.messenger.android.io.model.receive.FirebasePayload;

import config.FeatureFlags;
import dao.ChannelDao;
import handling.ViewModelErrorHandler;
import app.launch.LaunchRouter;
import navigation.Navigator;
import storage.SharedPrefsStorage;
import ui.CompatActivity;

/**
 * Builds launch routers for incoming Firebase payloads.
 */
public final class FirebaseHandlerFactory {
    public final SwitchingProvider provider;

    public FirebaseHandlerFactory(SwitchingProvider provider) {
        this.provider = provider;
    }

    /**
     * Each call builds a new LaunchRouter. In the constructor call, navigator comes second and
     * payload fifth, which differs from this signature. A new channel data source is created
     * through AppComponent on every call.
     */
    public final LaunchRouter createFirebaseHandler(CompatActivity activityResultRegistry, FirebasePayload payload,
            Navigator navigator) {
        SwitchingProvider switchingProvider = this.provider;
        return new LaunchRouter(activityResultRegistry, navigator,
                AppComponent.createChannelDataSource(switchingProvider.component),
                (SharedPrefsStorage) switchingProvider.component.sharedPrefsStorageProvider.get(), payload,
                (ViewModelErrorHandler) switchingProvider.component.errorHandlerProvider.get(),
                (ChannelDao) switchingProvider.component.channelDaoProvider.get(),
                (FeatureFlags) switchingProvider.component.featureFlagsProvider.get());
    }
}
