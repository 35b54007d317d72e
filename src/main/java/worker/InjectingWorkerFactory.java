/*
 * Creates WorkManager workers with their dependencies taken from an injected component instead of
 * built by reflection. createWorker looks up a provider by the worker class name in the injected
 * map and asks it for an IndexedProvider. It then switches on that provider's integer id to build
 * one of five worker types, each fed instances from the same AppComponent's providers. The map and
 * the ids must agree: ids 0 to 3 each pick a specific worker, and any other id falls through to
 * the storage cleanup worker.
 */
package worker;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.quaranix.messenger.android.feature.feedbackreminder.FeedbackReminderWorker;
import com.quaranix.messenger.android.io.api.CoyoApiInterface;
import com.quaranix.messenger.android.io.api.OnboardApiInterface;
import com.quaranix.messenger.android.io.network.AnalyticsTrackingWorker;
import com.quaranix.messenger.android.io.network.FileTransferWorker;
import com.quaranix.messenger.android.io.network.SessionCheckWorker;
import com.quaranix.messenger.android.io.workmanager.StorageCleanupWorker;

import di.AppComponent;
import app.di.IndexedProvider;
import app.di.ServiceFactory;

import realtime.MimeTypeGuesser;

import storage.FileStorage;

import io.reactivex.rxjava3.core.Scheduler;

import java.util.Map;

import maps.WorkerProviderMap;

import feedback.FeedbackReminderStore;

import io.IoUtils;

import dataservice.ReminderSettings;

import javax.inject.Provider;

import crashreport.CrashProxy;

import tracking.EventTracker;

import prefs.SharedPrefsStorage;

import upload.FileUploadQueue;

/**
 * Worker factory that builds workers from the injected providers, keyed by worker class name.
 */
public final class InjectingWorkerFactory extends WorkerFactory {
    /**
     * Maps a worker class name to a Provider whose get() yields an IndexedProvider; the map is
     * raw-typed, so every lookup result has to be cast.
     */
    public final Map workerProviders;

    public InjectingWorkerFactory(WorkerProviderMap workerProviders) {
        this.workerProviders = workerProviders;
    }

    @Override
    public final ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters params) {
        // workerClassName is the name WorkManager passes for the enqueued request, and a name with
        // no key gives null here.
        Provider workerProvider = (Provider) workerProviders.get(workerClassName);
        if (workerProvider == null) {
            // No worker is bound for the given class.
            return null;
        }
        // get() runs on every worker creation, so the provider's scoping decides whether this
        // IndexedProvider is fresh or shared.
        IndexedProvider indexedProvider = (IndexedProvider) workerProvider.get();
        int id = indexedProvider.id;
        ServiceFactory serviceFactory = indexedProvider.serviceFactory;
        // The provider's id selects the worker to build.
        ListenableWorker worker;
        // For example, id 2 builds a FileTransferWorker, while an id of 7 reaches the default
        // branch.
        switch (id) {
            case 0: {
                AppComponent component = serviceFactory.component;
                worker = new AnalyticsTrackingWorker(appContext, params,
                        (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(),
                        AppComponent.analyticsTrackingDependency(component),
                        AppComponent.analyticsTrackingService(component));
                break;
            }
            case 1: {
                AppComponent component = serviceFactory.component;
                // sharedPrefsStorageProvider.get() is called twice, once for the direct argument
                // and once for the new FeedbackReminderStore; whether both calls give the same
                // instance depends on that provider's scope.
                worker = new FeedbackReminderWorker(appContext, params,
                        (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(),
                        new FeedbackReminderStore((SharedPrefsStorage) component.sharedPrefsStorageProvider.get()),
                        (IoUtils) component.ioUtilsProvider.get(),
                        (CrashProxy) component.crashProxyProvider.get(),
                        (EventTracker) component.eventTrackerProvider.get(),
                        (String) component.stringProvider.get(),
                        (ReminderSettings) component.reminderSettingsProvider.get());
                break;
            }
            case 2: {
                AppComponent component = serviceFactory.component;
                worker = new FileTransferWorker(appContext, params,
                        (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(),
                        AppComponent.fileTransferDependency(component),
                        (FileUploadQueue) component.fileUploadQueueProvider.get(),
                        (CoyoApiInterface) component.apiInterfaceProvider.get(),
                        (MimeTypeGuesser) component.mimeTypeGuesserProvider.get(),
                        (EventTracker) component.eventTrackerProvider.get());
                break;
            }
            case 3: {
                AppComponent component = serviceFactory.component;
                worker = new SessionCheckWorker(appContext, params,
                        (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(),
                        AppComponent.sessionCheckDependency(component),
                        (OnboardApiInterface) component.onboardApiInterfaceProvider.get(),
                        (Scheduler) component.schedulerProvider.get());
                break;
            }
            // Every id other than 0 to 3, negative ids included, lands here, so an id with no
            // dedicated case yields a StorageCleanupWorker rather than an error.
            default:
                worker = new StorageCleanupWorker(appContext, params,
                        (FileStorage) serviceFactory.component.fileStorageProvider.get());
                break;
        }
        return worker;
    }
}
