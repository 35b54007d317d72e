/*
 * Field injection for the group channel screen. On the first inject() call, it takes the screen's
 * DI component and assigns the activity's dependencies: preferences, factories for presenters,
 * view models, controllers and other channel parts, analytics, a fresh CameraCapture and
 * AttachmentPickerController, and a NotificationCanceller built on the application context.
 */
package app.channel.ui;

import app.controllers.AttachmentPickerController;
import com.quaranix.messenger.android.feature.channel.GroupChannelActivity;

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
import app.links.UserColorHelper;
import storage.SharedPrefsStorage;
import app.realtime.ModelSyncer;
import settings.PasswordStateHolder;

public abstract class GroupChannelInjector extends ChannelActivity {
    public boolean injected;

    @Override
    public final void inject() {
        // The injected flag turns later calls into no-ops, so the fields are assigned only once
        // per activity instance.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The concrete instance must be a GroupChannelActivity, or this cast throws
        // ClassCastException.
        GroupChannelActivity groupChannelActivity = (GroupChannelActivity) this;
        // The generated component is used as a ProviderModule. Its component field is the
        // app-level component that holds the shared providers.
        ProviderModule providerModule = (ProviderModule) ((GroupChannelComponent) generatedComponent());
        groupChannelActivity.sharedPrefs = (SharedPrefsStorage) providerModule.component.sharedPrefsStorageProvider.get();
        groupChannelActivity.homePresenterFactory = (HomePresenterFactory) providerModule.homePresenterFactory.get();
        groupChannelActivity.topicRepositoryFactory = (TopicRepositoryFactory) providerModule.topicRepositoryFactory.get();
        groupChannelActivity.viewModelFactory = (ViewModelFactory) providerModule.viewModelFactory.get();
        groupChannelActivity.passwordStateHolder = (PasswordStateHolder) providerModule.component.passwordStateHolderProvider.get();
        groupChannelActivity.featureManager = providerModule.component.createFeatureManager();
        groupChannelActivity.analyticsTracker = (AnalyticsTracker) providerModule.component.analyticsTrackerProvider.get();
        // This factory is read later by ChannelComponentFactory case 8 to build the message
        // adapter.
        groupChannelActivity.controllerFactory = (ControllerFactory) providerModule.controllerFactory.get();
        groupChannelActivity.cameraCapture = new CameraCapture();
        groupChannelActivity.attachmentPicker = new AttachmentPickerController();
        // These three factories are read by ChannelComponentFactory cases 10, 11 and 12 to build
        // the scroll controller, read observer and message store.
        groupChannelActivity.fileDownloader = (ActivityFactory) providerModule.fileDownloaderFactory.get();
        groupChannelActivity.videoPicker = (ChannelReadObserverFactory) providerModule.fragmentFactory.get();
        groupChannelActivity.audioPlayer = (SendButtonHandlerFactory) providerModule.workerFactory.get();
        groupChannelActivity.notificationRemover = new NotificationCanceller(providerModule.component.application);
        groupChannelActivity.modelSyncer = (ModelSyncer) providerModule.component.modelSyncerProvider.get();
        // ChannelComponentFactory case 1 reads this factory to create the chat list.
        groupChannelActivity.contactPicker = (ChatListFactory) providerModule.chatListFactory.get();
        groupChannelActivity.contactUtils = new UserColorHelper(providerModule.component.application, (SharedPrefsStorage) providerModule.component.sharedPrefsStorageProvider.get());
        providerModule.component.sharedPrefsStorageProvider.get();
    }
}
