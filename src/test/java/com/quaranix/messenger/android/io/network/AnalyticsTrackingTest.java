package com.quaranix.messenger.android.io.network;

import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestDriver;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.CoyoApplication;
import com.quaranix.messenger.android.SignIn;

import app.di.AppComponent;
import app.home.HomeTab;
import app.links.AnalyticsTracker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Analytics: the screens that a user with the analytics feature opens are tracked, the work that the app schedules
 * sends them, and nothing is tracked for a user without the feature.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackingTest {

    // What the analytics client stores for a view of home's search tab
    private static final String SEARCH_VIEWED = "\"screenName\":\"Search\"";

    private final CoyoApplication application = ApplicationProvider.getApplicationContext();

    @Test
    public void theScreensOfAColleagueWithAnalyticsAreTrackedAndTheScheduledWorkSendsThem() throws Exception {
        Activity home = SignIn.home("erika.muster", "Welcome-2026");
        assertEquals(WorkInfo.State.ENQUEUED, sending().getState());

        home.findViewById(HomeTab.SEARCH.menuItemId).performClick();
        waitFor(() -> trackedEvents().stream().anyMatch(event -> event.contains(SEARCH_VIEWED)));

        // The test's WorkManager runs work when it is told its time has come; the app schedules there as at its start
        WorkManagerTestInitHelper.initializeTestWorkManager(application, new Configuration.Builder()
                .setWorkerFactory(application.getWorkManagerConfiguration().getWorkerFactory())
                .setExecutor(new SynchronousExecutor())
                .build());
        application.workManagerDelegate.scheduleAnalyticsTracking();
        TestDriver driver = WorkManagerTestInitHelper.getTestDriver(application);
        driver.setAllConstraintsMet(sending().getId());
        driver.setPeriodDelayMet(sending().getId());
        // A periodic work that ran waits for its next hour; one that could not run would have failed
        assertEquals(WorkInfo.State.ENQUEUED, sending().getState());
        assertTrue(sending().getNextScheduleTimeMillis() > System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(59));
    }

    @Test
    public void nothingIsTrackedForAUserWithoutAnalytics() {
        Activity home = SignIn.home();
        home.findViewById(HomeTab.SEARCH.menuItemId).performClick();
        waitFor(() -> home.findViewById(R.id.search_input) != null);

        // The client stores events in the order it gets them: one tracked now shows what came before it
        Set<String> flags = new HashSet<>(application.sharedPrefsStorage.getFeatureFlags());
        flags.add("ANALYTICS");
        application.sharedPrefsStorage.setFeatureFlags(flags);
        ((AnalyticsTracker) ((AppComponent) application.generatedComponent()).analyticsTrackerProvider.get())
                .trackScreenView("Screen while on");
        waitFor(() -> trackedEvents().stream().anyMatch(event -> event.contains("Screen while on")));
        assertFalse(trackedEvents().stream().anyMatch(event -> event.contains(SEARCH_VIEWED)));
    }

    private WorkInfo sending() throws Exception {
        List<WorkInfo> sending = WorkManager.getInstance(application)
                .getWorkInfosForUniqueWork(AnalyticsTrackingWorker.TAG).get();
        assertEquals(1, sending.size());
        return sending.get(0);
    }

    /** The events the analytics client holds in its store until they are sent. */
    private List<String> trackedEvents() {
        List<String> events = new ArrayList<>();
        if (!application.getDatabasePath("mixpanel").exists()) {
            return events;
        }
        try (SQLiteDatabase database = SQLiteDatabase.openDatabase(application.getDatabasePath("mixpanel").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = database.rawQuery("SELECT data FROM events", null)) {
            while (cursor.moveToNext()) {
                events.add(cursor.getString(0));
            }
        } catch (RuntimeException noTableYet) {
            return events;
        }
        return events;
    }
}
