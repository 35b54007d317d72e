/*
 * Owns the application's Hilt component and, on the first onCreate, injects CoyoApplication's
 * fields by hand before the framework's own onCreate runs. The component comes from
 * componentHolder through generatedComponent. onCreate casts it to AppComponent and copies
 * services from its providers into the subclass. It then passes five worker names with their
 * providers to ug.c_2.f and nl.x1_2.i, and keeps a CoyoWorkerFactory built from the value
 * nl.x1_2.i returns.
 */
package app.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import com.quaranix.messenger.android.CoyoApplication;

import app.channel.ui.ChannelReadSender;
import app.channel.ui.MessageSyncCoordinator;
import social.SocialReactionsRepository;
import app.links.SessionLifecycleObserver;
import logging.Logging;
import storage.SharedPrefsStorage;
import app.realtime.PermissionManager;
import app.realtime.PreviewManager;
import app.realtime.SettingsManager;
import app.realtime.WorkManagerDelegate;
import app.worker.CoyoWorkerFactory;

public abstract class CoyoBaseApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * Hilt's ApplicationComponentManager calls the supplier on the first generatedComponent
     * request and returns that same component afterwards, so onCreate and any later caller share
     * one instance.
     */
    public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new ApplicationComponentSupplier(this));

    /**
     * Set to true before any injection step, so a second onCreate on the same object skips the
     * whole block and goes straight to super.onCreate.
     */
    public boolean initialized = false;

    @Override
    public final Object generatedComponent() {
        return componentHolder.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.initialized) {
            this.initialized = true;
            // The holder's object must be an AppComponent, otherwise the cast
            // below throws.
            AppComponent component = (AppComponent) this.componentHolder.generatedComponent();
            // Throws ClassCastException unless this object is a CoyoApplication, so this class
            // works only as that subclass's parent.
            CoyoApplication coyoApplication = (CoyoApplication) this;
            // Ten fields are filled in this block, one provider each, in source order, and a
            // provider that throws stops the block at that point with the later fields left unset.
            coyoApplication.logging = (Logging) component.loggerProvider.get();
            coyoApplication.coyoActivityLifeCycle = (SessionLifecycleObserver) component.sessionLifecycleObserverProvider.get();
            coyoApplication.sharedPrefsStorage = (SharedPrefsStorage) component.sharedPrefsStorageProvider.get();
            coyoApplication.messageSender = (MessageSyncCoordinator) component.messageSyncCoordinatorProvider.get();
            coyoApplication.channelReadSender = (ChannelReadSender) component.channelReadSenderProvider.get();
            coyoApplication.previewManager = (PreviewManager) component.previewManagerProvider.get();
            coyoApplication.settingsManager = (SettingsManager) component.settingsManagerProvider.get();
            coyoApplication.socialReactionsRepository = (SocialReactionsRepository) component.socialReactionsRepositoryProvider.get();
            component.createFeatureManager();
            coyoApplication.permissionManager = (PermissionManager) component.permissionManagerProvider.get();
            coyoApplication.workManagerDelegate = (WorkManagerDelegate) component.workManagerDelegateProvider.get();

            // Worker class names mapped to the providers of their factories
            ug.c_2.f("com.quaranix.messenger.android.io.network.AnalyticsTrackingWorker", component.analyticsTrackingWorkerProvider);
            ug.c_2.f("com.quaranix.messenger.android.feature.feedbackreminder.FeedbackReminderWorker", component.feedbackReminderWorkerProvider);
            ug.c_2.f("com.quaranix.messenger.android.io.network.FileTransferWorker", component.fileTransferWorkerProvider);
            ug.c_2.f("com.quaranix.messenger.android.io.network.SessionCheckWorker", component.sessionCheckWorkerProvider);
            ug.c_2.f("com.quaranix.messenger.android.io.workmanager.StorageCleanupWorker", component.storageCleanupWorkerProvider);
            // The array repeats the five pairs passed to ug.c_2.f above, laid out as name,
            // provider, name, provider, so adding or removing a worker means editing both places.
            nl.x1_2 workerFactories = nl.x1_2.i(5, new Object[] { "com.quaranix.messenger.android.io.network.AnalyticsTrackingWorker", component.analyticsTrackingWorkerProvider, "com.quaranix.messenger.android.feature.feedbackreminder.FeedbackReminderWorker", component.feedbackReminderWorkerProvider, "com.quaranix.messenger.android.io.network.FileTransferWorker", component.fileTransferWorkerProvider, "com.quaranix.messenger.android.io.network.SessionCheckWorker", component.sessionCheckWorkerProvider, "com.quaranix.messenger.android.io.workmanager.StorageCleanupWorker", component.storageCleanupWorkerProvider }, null);
            coyoApplication.dependencyFactory = new CoyoWorkerFactory(workerFactories);
        }
        // Runs on every call because it sits outside the guard, and comes only after the injection
        // block when that block runs.
        super.onCreate();
    }
}
