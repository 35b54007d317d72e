package com.quaranix.messenger.android.io.network;

import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.quaranix.messenger.android.CoyoApplication;
import com.quaranix.messenger.android.SignIn;

import app.di.AppComponent;
import app.links.AnalyticsTracker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Analytics: the app schedules the work that sends the tracked events, and events are tracked only while the
 * analytics feature is on.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackingTest {

    private final CoyoApplication application = ApplicationProvider.getApplicationContext();

    @Test
    public void eventsAreTrackedOnlyWhileAnalyticsIsOnAndTheAppSchedulesTheirSending() throws Exception {
        SignIn.home();
        List<WorkInfo> sending = WorkManager.getInstance(application)
                .getWorkInfosForUniqueWork(AnalyticsTrackingWorker.TAG).get();
        assertEquals(1, sending.size());
        assertEquals(WorkInfo.State.ENQUEUED, sending.get(0).getState());

        AnalyticsTracker tracker = (AnalyticsTracker) ((AppComponent) application.generatedComponent())
                .analyticsTrackerProvider.get();
        Set<String> flags = new HashSet<>(application.sharedPrefsStorage.getFeatureFlags());
        flags.remove("ANALYTICS");
        application.sharedPrefsStorage.setFeatureFlags(flags);
        tracker.trackScreenView("Screen while off");
        flags.add("ANALYTICS");
        application.sharedPrefsStorage.setFeatureFlags(flags);
        tracker.trackScreenView("Screen while on");
        SignIn.idle();

        waitFor(() -> trackedEvents().stream().anyMatch(event -> event.contains("Screen while on")));
        assertFalse(trackedEvents().stream().anyMatch(event -> event.contains("Screen while off")));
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
