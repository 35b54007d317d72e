package com.quaranix.messenger.android.feature.settings;

import static com.quaranix.messenger.android.SignIn.idle;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The settings screen, opened from the menu tab by the signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsShowsItsRowsFollowsThePushStateAndOpensEachScreen() {
        Intent opened = SignIn.fromMenu(R.id.support_item);
        assertEquals(SettingsActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class, opened).setup();
        SettingsActivity settings = screen.get();
        idle();

        View push = settings.findViewById(R.id.push_notifications);
        assertEquals("Push notifications", text(push, R.id.title));
        assertEquals("Choose which notifications you get", text(push, R.id.subtitle));
        // The network lets this user lock the app; the feedback reminder is for another network.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.security).getVisibility());
        assertEquals("Security", text(settings.findViewById(R.id.security), R.id.title));
        assertEquals(View.GONE, settings.findViewById(R.id.feedback_reminder).getVisibility());
        assertEquals("Content language", text(settings.findViewById(R.id.content_language), R.id.title));

        // Push turned off in the system shows on the row when the user comes back.
        shadowOf((NotificationManager) settings.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened(settings, push).getAction());
        screen.pause().resume();
        waitFor(() -> text(push, R.id.subtitle).equals(settings.getString(R.string.settings_push_disabled_message)));
        assertEquals(settings.getString(R.string.settings_push_disabled_message), text(push, R.id.subtitle));

        assertEquals(SecuritySettingsActivity.class.getName(), opened(settings, settings.findViewById(R.id.security)).getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), opened(settings, settings.findViewById(R.id.send_feedback)).getComponent().getClassName());
        assertEquals(OssLicensesMenuActivity.class.getName(), opened(settings, settings.findViewById(R.id.licenses)).getComponent().getClassName());
        assertEquals(LanguageActivity.class.getName(), opened(settings, settings.findViewById(R.id.content_language)).getComponent().getClassName());

        // Send feedback hands a mail with the device's details to the user's mail app.
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertTrue(feedback.isFinishing());
        Intent chooser = shadowOf(feedback).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("feedback@company.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("6.38.2 (2090884869)"));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Clicks the row and returns the intent it starts. */
    private static Intent opened(Activity screen, View row) {
        row.performClick();
        idle();
        return shadowOf(screen).getNextStartedActivity();
    }
}
