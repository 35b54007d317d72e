package app.channel.ui;

import app.controllers.AttachmentPickerController;
import com.quaranix.messenger.android.feature.channel.SingleChannelActivity;

import app.di.ActivityFactory;
import app.messages.CameraCapture;
import app.di.ChannelReadObserverFactory;
import app.di.ChatListFactory;
import app.di.ControllerFactory;
import app.di.HomePresenterFactory;
import app.di.ProviderModule;
import app.di.SendButtonHandlerFactory;
import app.di.TopicRepositoryFactory;
import app.di.ViewModelFactory;
import app.links.AnalyticsTracker;
import app.links.SettingsHolder;
import app.links.UserColorHelper;
import storage.SharedPrefsStorage;
import app.realtime.ModelSyncer;
import settings.PasswordStateHolder;

/**
 * Field injection for the single channel screen. On the first inject() call, it takes the screen's
 * DI component and assigns the activity's dependencies: preferences, factories for presenters,
 * view models, controllers and other channel parts, analytics, a fresh CameraCapture and
 * AttachmentPickerController, a NotificationCanceller on the application context and a
 * SettingsHolder.
 */
public abstract class SingleChannelInjector extends ChannelActivity {
    public boolean injected;

    @Override
    public final void inject() {
        // The injected flag turns later calls into no-ops, so the fields are assigned only once
        // per activity instance.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The concrete instance must be a SingleChannelActivity, or this cast throws
        // ClassCastException.
        SingleChannelActivity singleChannelActivity = (SingleChannelActivity) this;
        // The generated component is used as a ProviderModule. Its component field is the
        // app-level component that holds the shared providers.
        ProviderModule providerModule = (ProviderModule) ((SingleChannelComponent) generatedComponent());
        singleChannelActivity.sharedPrefs = (SharedPrefsStorage) providerModule.component.sharedPrefsStorageProvider.get();
        singleChannelActivity.homePresenterFactory = (HomePresenterFactory) providerModule.homePresenterFactory.get();
        singleChannelActivity.topicRepositoryFactory = (TopicRepositoryFactory) providerModule.topicRepositoryFactory.get();
        singleChannelActivity.viewModelFactory = (ViewModelFactory) providerModule.viewModelFactory.get();
        singleChannelActivity.passwordStateHolder = (PasswordStateHolder) providerModule.component.passwordStateHolderProvider.get();
        singleChannelActivity.featureManager = providerModule.component.createFeatureManager();
        singleChannelActivity.analyticsTracker = (AnalyticsTracker) providerModule.component.analyticsTrackerProvider.get();
        // This factory is read later by ChannelComponentFactory case 8 to build the message
        // adapter.
        singleChannelActivity.controllerFactory = (ControllerFactory) providerModule.controllerFactory.get();
        singleChannelActivity.cameraCapture = new CameraCapture();
        singleChannelActivity.attachmentPicker = new AttachmentPickerController();
        // These three factories are read by ChannelComponentFactory cases 10, 11 and 12 to build
        // the scroll controller, read observer and message store.
        singleChannelActivity.fileDownloader = (ActivityFactory) providerModule.fileDownloaderFactory.get();
        singleChannelActivity.videoPicker = (ChannelReadObserverFactory) providerModule.fragmentFactory.get();
        singleChannelActivity.audioPlayer = (SendButtonHandlerFactory) providerModule.workerFactory.get();
        singleChannelActivity.notificationRemover = new NotificationCanceller(providerModule.component.application);
        singleChannelActivity.modelSyncer = (ModelSyncer) providerModule.component.modelSyncerProvider.get();
        // ChannelComponentFactory case 1 reads this factory to create the chat list.
        singleChannelActivity.contactPicker = (ChatListFactory) providerModule.chatListFactory.get();
        singleChannelActivity.contactUtils = new UserColorHelper(providerModule.component.application, (SharedPrefsStorage) providerModule.component.sharedPrefsStorageProvider.get());
        providerModule.component.sharedPrefsStorageProvider.get();
        // Only the single channel screen gets a SettingsHolder, which is backed by the shared
        // preferences storage; the group injector leaves this field unset.
        singleChannelActivity.settingsHolder = new SettingsHolder((SharedPrefsStorage) providerModule.component.sharedPrefsStorageProvider.get());
    }
}
