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
    public final AppComponent component;

    public FirebaseHandlerFactory(AppComponent component) {
        this.component = component;
    }

    /**
     * Each call builds a new LaunchRouter. In the constructor call, navigator comes second and
     * payload fifth, which differs from this signature. The repositories and the app-lock state
     * come from the component's providers.
     */
    public final LaunchRouter createFirebaseHandler(ComponentActivity activityResultRegistry, FirebasePayload payload,
            Navigator navigator) {
        AppComponent component = this.component;
        return new LaunchRouter(activityResultRegistry, navigator,
                (ChannelsRepository) component.channelsRepositoryProvider.get(),
                (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(), payload,
                (ViewModelErrorHandler) component.viewModelErrorHandlerProvider.get(),
                (ChannelDao) component.channelDaoProvider.get(),
                (PasswordStateHolder) component.passwordStateHolderProvider.get());
    }
}
