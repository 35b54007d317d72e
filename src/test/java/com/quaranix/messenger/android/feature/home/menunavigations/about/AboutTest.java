package com.quaranix.messenger.android.feature.home.menunavigations.about;

import static com.quaranix.messenger.android.SignIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import storage.SharedPrefsStorage;

/**
 * The about screen, opened from the menu tab by the signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void aboutShowsTheDomainAndTheVersionsAndKeepsTheCrashReportChoice() {
        Intent opened = SignIn.fromMenu(R.id.about_item);
        Activity about = Robolectric.buildActivity(AboutActivity.class, opened).setup().get();
        idle();

        assertEquals("App version", text(about, R.id.mobile_version_container, R.id.title_text_view));
        assertEquals("6.38.2 (2090884869)", text(about, R.id.mobile_version_container, R.id.operation_view));
        assertEquals("Server version", text(about, R.id.server_version_container, R.id.title_text_view));
        assertEquals("1.4.0", text(about, R.id.server_version_container, R.id.operation_view));
        assertEquals(new SharedPrefsStorage(about).getDomain(), text(about, R.id.domain_container, R.id.operation_view));

        SwitchMaterial crashReports = about.findViewById(R.id.firebase_crashlytics_container).findViewById(R.id.switch_button);
        crashReports.performClick();
        assertFalse(new SharedPrefsStorage(about).preferences.getBoolean("firebase_crashlytics_enabled_by_user", true));
        // The choice reaches crash reporting at once.
        assertFalse(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled());
        crashReports.performClick();
        assertTrue(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled());
    }

    private static String text(Activity screen, int row, int id) {
        View container = screen.findViewById(row);
        return ((TextView) container.findViewById(id)).getText().toString();
    }
}
