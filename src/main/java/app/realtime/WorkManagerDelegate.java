package app.realtime;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.quaranix.messenger.android.io.network.AnalyticsTrackingWorker;
import com.quaranix.messenger.android.io.network.FileTransferWorker;
import com.quaranix.messenger.android.io.network.SessionCheckWorker;
import com.quaranix.messenger.android.io.workmanager.StorageCleanupWorker;

import java.util.concurrent.TimeUnit;

/**
 * Schedules and cancels the app's background work through WorkManager.
 */
public final class WorkManagerDelegate {
    public final Context context;

    public WorkManagerDelegate(Context context) {
        this.context = context;
    }

    public final void cancelByTag(String tag, Context context) {
        WorkManager.getInstance(context).cancelAllWorkByTag(tag);
    }

    /**
     * Once a day. KEEP leaves an already scheduled cleanup, and its timing, as it is.
     */
    public final void scheduleStorageCleanup() {
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(StorageCleanupWorker.class, 1, TimeUnit.DAYS)
                .addTag(StorageCleanupWorker.TAG)
                .build();
        WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(StorageCleanupWorker.TAG, ExistingPeriodicWorkPolicy.KEEP, request);
    }

    /**
     * Every six hours, and only while a network is connected, since the check asks the backend.
     */
    public final void scheduleSessionCheck() {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(SessionCheckWorker.class, 6, TimeUnit.HOURS)
                .setConstraints(constraints)
                .addTag(SessionCheckWorker.TAG)
                .build();
        WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(SessionCheckWorker.TAG, ExistingPeriodicWorkPolicy.KEEP, request);
    }

    /**
     * Every hour, and only while a network is connected, the analytics events tracked so far are
     * sent.
     */
    public final void scheduleAnalyticsTracking() {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(AnalyticsTrackingWorker.class, 1, TimeUnit.HOURS)
                .setConstraints(constraints)
                .addTag(AnalyticsTrackingWorker.TAG)
                .build();
        WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(AnalyticsTrackingWorker.TAG, ExistingPeriodicWorkPolicy.KEEP, request);
    }

    /**
     * Once, as soon as a network is connected. A transfer asked for while one waits or runs comes
     * after it, so a file stored meanwhile is sent too.
     */
    public final void scheduleFileTransfer() {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(FileTransferWorker.class)
                .setConstraints(constraints)
                .addTag(FileTransferWorker.TAG)
                .build();
        WorkManager.getInstance(context)
                .enqueueUniqueWork(FileTransferWorker.TAG, ExistingWorkPolicy.APPEND_OR_REPLACE, request);
    }
}
