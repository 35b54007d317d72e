package app.di;

import androidx.activity.ComponentActivity;

import com.quaranix.messenger.android.io.model.receive.FirebasePayload;

import channels.ChannelsRepository;
import dao.ChannelDao;
import errors.ViewModelErrorHandler;
import app.launch.LaunchRouter;
import navigation.Navigator;
import storage.SharedPrefsStorage;
import settings.PasswordStateHolder;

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
     * payload fifth, which differs from this signature. The repositories and the app-lock state
     * come from the component's providers.
     */
    public final LaunchRouter createFirebaseHandler(ComponentActivity activityResultRegistry, FirebasePayload payload,
            Navigator navigator) {
        SwitchingProvider switchingProvider = this.provider;
        return new LaunchRouter(activityResultRegistry, navigator,
                (ChannelsRepository) switchingProvider.component.channelsRepositoryProvider.get(),
                (SharedPrefsStorage) switchingProvider.component.sharedPrefsStorageProvider.get(), payload,
                (ViewModelErrorHandler) switchingProvider.component.errorHandlerProvider.get(),
                (ChannelDao) switchingProvider.component.channelDaoProvider.get(),
                (PasswordStateHolder) switchingProvider.component.passwordStateHolderProvider.get());
    }
}
