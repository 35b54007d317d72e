package app.di;

import android.app.Application;

import com.quaranix.messenger.android.feature.feedbackreminder.FeedbackReminderWorker;
import com.quaranix.messenger.android.io.api.CoyoApiInterface;
import com.quaranix.messenger.android.io.api.OnboardApiInterface;
import com.quaranix.messenger.android.io.network.SessionCheckWorker;
import com.quaranix.messenger.android.io.workmanager.StorageCleanupWorker;
import com.squareup.moshi.Moshi;

import app.channel.ui.ChannelReadSender;

import app.network.interceptor.BackendHostInterceptor;
import app.realtime.PermissionManager;
import app.realtime.PreviewManager;
import app.realtime.SettingsManager;
import app.realtime.WorkManagerDelegate;
import app.worker.WorkerAssistedFactory;

import core.FeatureManager;

import dagger.internal.DoubleCheck;

import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Provider;

import logging.Logging;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

import channels.ChannelsRepository;

import social.SocialReactionsRepository;

import storage.SharedPrefsStorage;

/**
 * The application-wide component. Each xxxProvider hands out one instance for the whole process,
 * built on its first get() from the component's other providers. The create methods build a new
 * object on every call.
 */
public final class AppComponent {
    /**
     * Placeholder host of the API client's base url. BackendHostInterceptor replaces it on every
     * request with the backend stored in the settings; the reserved .invalid name is never looked
     * up.
     */
    public static final String API_BASE_URL = "https://backend.invalid/api/";

    public final Application application;

    public final Provider loggerProvider;
    public final Provider sharedPrefsStorageProvider;
    public final Provider moshiProvider;
    public final Provider httpClientProvider;
    public final Provider retrofitProvider;
    public final Provider apiInterfaceProvider;
    public final Provider onboardApiInterfaceProvider;
    public final Provider previewManagerProvider;
    public final Provider settingsManagerProvider;
    public final Provider socialReactionsRepositoryProvider;
    public final Provider permissionManagerProvider;
    public final Provider workManagerDelegateProvider;
    public final Provider sessionCheckWorkerProvider;
    public final Provider storageCleanupWorkerProvider;
    public final Provider feedbackReminderWorkerProvider;
    public final Provider channelsRepositoryProvider;
    public final Provider channelReadSenderProvider;

    public AppComponent(Application application) {
        this.application = application;
        this.loggerProvider = DoubleCheck.provider(new SingletonProvider(this, 0));
        this.sharedPrefsStorageProvider = DoubleCheck.provider(new SingletonProvider(this, 1));
        this.moshiProvider = DoubleCheck.provider(new SingletonProvider(this, 2));
        this.httpClientProvider = DoubleCheck.provider(new SingletonProvider(this, 3));
        this.retrofitProvider = DoubleCheck.provider(new SingletonProvider(this, 4));
        this.apiInterfaceProvider = DoubleCheck.provider(new SingletonProvider(this, 5));
        this.onboardApiInterfaceProvider = DoubleCheck.provider(new SingletonProvider(this, 6));
        this.previewManagerProvider = DoubleCheck.provider(new SingletonProvider(this, 7));
        this.settingsManagerProvider = DoubleCheck.provider(new SingletonProvider(this, 8));
        this.socialReactionsRepositoryProvider = DoubleCheck.provider(new SingletonProvider(this, 9));
        this.permissionManagerProvider = DoubleCheck.provider(new SingletonProvider(this, 10));
        this.workManagerDelegateProvider = DoubleCheck.provider(new SingletonProvider(this, 11));
        this.sessionCheckWorkerProvider = DoubleCheck.provider(new SingletonProvider(this, 12));
        this.storageCleanupWorkerProvider = DoubleCheck.provider(new SingletonProvider(this, 13));
        this.feedbackReminderWorkerProvider = DoubleCheck.provider(new SingletonProvider(this, 14));
        this.channelsRepositoryProvider = DoubleCheck.provider(new SingletonProvider(this, 15));
        this.channelReadSenderProvider = DoubleCheck.provider(new SingletonProvider(this, 16));
    }

    public final FeatureManager createFeatureManager() {
        return new FeatureManager((SharedPrefsStorage) sharedPrefsStorageProvider.get());
    }

    /**
     * Builds the object behind one provider field, chosen by id. DoubleCheck calls get() once per
     * field, so each case runs at most once.
     */
    private static final class SingletonProvider implements dagger.internal.Provider<Object> {
        private final AppComponent component;
        private final int id;

        SingletonProvider(AppComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public Object get() {
            AppComponent c = component;
            return switch (id) {
                case 0 -> new Logging();
                case 1 -> new SharedPrefsStorage(c.application);
                case 2 -> new Moshi.Builder().build();
                case 3 -> new OkHttpClient.Builder()
                        .addInterceptor(new BackendHostInterceptor((SharedPrefsStorage) c.sharedPrefsStorageProvider.get()))
                        .build();
                case 4 -> new Retrofit.Builder()
                        .baseUrl(API_BASE_URL)
                        .client((OkHttpClient) c.httpClientProvider.get())
                        .addConverterFactory(MoshiConverterFactory.create((Moshi) c.moshiProvider.get()))
                        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                        .build();
                case 5 -> ((Retrofit) c.retrofitProvider.get()).create(CoyoApiInterface.class);
                case 6 -> ((Retrofit) c.retrofitProvider.get()).create(OnboardApiInterface.class);
                case 7 -> new PreviewManager((SharedPrefsStorage) c.sharedPrefsStorageProvider.get(),
                        (CoyoApiInterface) c.apiInterfaceProvider.get());
                case 8 -> new SettingsManager(c.application, (SharedPrefsStorage) c.sharedPrefsStorageProvider.get(),
                        (CoyoApiInterface) c.apiInterfaceProvider.get());
                case 9 -> new SocialReactionsRepository((SharedPrefsStorage) c.sharedPrefsStorageProvider.get(),
                        (CoyoApiInterface) c.apiInterfaceProvider.get());
                case 10 -> new PermissionManager((SharedPrefsStorage) c.sharedPrefsStorageProvider.get(),
                        (CoyoApiInterface) c.apiInterfaceProvider.get());
                case 11 -> new WorkManagerDelegate(c.application);
                case 12 -> (WorkerAssistedFactory) (appContext, params) -> new SessionCheckWorker(appContext, params,
                        (SharedPrefsStorage) c.sharedPrefsStorageProvider.get(),
                        (OnboardApiInterface) c.onboardApiInterfaceProvider.get());
                case 13 -> (WorkerAssistedFactory) StorageCleanupWorker::new;
                case 14 -> (WorkerAssistedFactory) FeedbackReminderWorker::new;
                case 15 -> new ChannelsRepository((CoyoApiInterface) c.apiInterfaceProvider.get());
                case 16 -> new ChannelReadSender(Schedulers.io(), (CoyoApiInterface) c.apiInterfaceProvider.get());
                default -> throw new AssertionError(id);
            };
        }
    }
}
