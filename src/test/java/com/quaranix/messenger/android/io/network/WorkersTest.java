package com.quaranix.messenger.android.io.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestDriver;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.quaranix.messenger.android.BackendUser;
import com.quaranix.messenger.android.CoyoApplication;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.messenger.android.feature.feedbackreminder.FeedbackCultureCardsActivity;
import com.quaranix.messenger.android.feature.feedbackreminder.FeedbackReminderWorker;
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity;
import com.quaranix.messenger.android.io.workmanager.StorageCleanupWorker;

import feedback.FeedbackReminderScheduler;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The background work, scheduled as the application schedules it and run by WorkManager with the app's worker
 * factory once its constraints and period are met.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkersTest {

    private final CoyoApplication application = ApplicationProvider.getApplicationContext();

    @Test
    public void aSessionTheBackendEndedReturnsToOnboarding() throws Exception {
        SignIn.home();
        // Jane changes her password on another device, which ends the session of this one
        BackendUser otherDevice = new BackendUser(SignIn.USERNAME, SignIn.PASSWORD);
        otherDevice.put("users/me/password", "{\"oldPassword\":\"" + SignIn.PASSWORD + "\",\"newPassword\":\"Changed-2025\"}");
        try {
            useTestWorkManager();
            application.workManagerDelegate.scheduleSessionCheck();
            runUniqueWork(SessionCheckWorker.TAG);

            assertFalse(application.sharedPrefsStorage.isLoggedIn());
            Activity screen = ProgramStart.follow(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
            assertTrue(screen.getClass().getName(), screen instanceof OnBoardingActivity);
        } finally {
            otherDevice.put("users/me/password", "{\"oldPassword\":\"Changed-2025\",\"newPassword\":\"" + SignIn.PASSWORD + "\"}");
        }
    }

    @Test
    public void aValidSessionStays() throws Exception {
        SignIn.home();
        useTestWorkManager();
        application.workManagerDelegate.scheduleSessionCheck();
        runUniqueWork(SessionCheckWorker.TAG);

        assertTrue(application.sharedPrefsStorage.isLoggedIn());
    }

    @Test
    public void storageCleanupDeletesOnlyImagesOlderThanADay() throws Exception {
        SignIn.home();
        File images = new File(application.getCacheDir(), "images");
        File old = image(images, "old.jpg", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2));
        File recent = image(images, "recent.jpg", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1));
        useTestWorkManager();
        application.workManagerDelegate.scheduleStorageCleanup();
        runUniqueWork(StorageCleanupWorker.TAG);

        assertFalse(old.exists());
        assertTrue(recent.exists());
    }

    @Test
    public void theFeedbackReminderOpensTheFeedbackCards() throws Exception {
        SignIn.home();
        useTestWorkManager();
        FeedbackReminderScheduler.INSTANCE.schedule(application);
        runUniqueWork("FeedbackReminder");

        NotificationManager notifications = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification reminder = shadowOf(notifications).getAllNotifications().stream()
                .filter(notification -> FeedbackReminderWorker.CHANNEL_ID.equals(notification.getChannelId()))
                .findFirst().orElseThrow();
        assertEquals(FeedbackCultureCardsActivity.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /**
     * From here on WorkManager runs work on the calling thread, building the workers with the app's factory.
     */
    private void useTestWorkManager() {
        Configuration configuration = new Configuration.Builder()
                .setWorkerFactory(application.getWorkManagerConfiguration().getWorkerFactory())
                .setExecutor(new SynchronousExecutor())
                .build();
        WorkManagerTestInitHelper.initializeTestWorkManager(application, configuration);
    }

    /** Runs the scheduled periodic work of the name once, as when its constraints and period are met. */
    private void runUniqueWork(String name) throws Exception {
        WorkInfo work = WorkManager.getInstance(application).getWorkInfosForUniqueWork(name).get().get(0);
        TestDriver driver = WorkManagerTestInitHelper.getTestDriver(application);
        driver.setAllConstraintsMet(work.getId());
        driver.setPeriodDelayMet(work.getId());
        SignIn.idle();
    }

    private static File image(File directory, String name, long lastModified) throws IOException {
        directory.mkdirs();
        File file = new File(directory, name);
        file.createNewFile();
        file.setLastModified(lastModified);
        return file;
    }
}
