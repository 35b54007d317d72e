package app.menu;

import static com.quaranix.messenger.android.SignIn.idle;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity;
import com.quaranix.messenger.android.feature.home.menunavigations.about.AboutActivity;

import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The menu tab of home, as the signed-in user uses it.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuNavigationsTest {

    @Test
    public void theMenuShowsTheUserAndOpensItsScreensAndSignsOutOnConfirmation() {
        Activity home = SignIn.home();
        home.findViewById(104).performClick();
        waitFor(() -> home.findViewById(R.id.logout_item) != null);

        View pages = home.findViewById(R.id.pages_item);
        assertEquals(View.VISIBLE, pages.getVisibility());
        TextView name = home.findViewById(R.id.name_text);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("Jane Doe", name.getText().toString());
        // The rows that open a screen show its title
        assertEquals("Pages", word(pages));
        assertEquals("Communities", word(home.findViewById(R.id.communities_item)));
        assertEquals("Saved", word(home.findViewById(R.id.favorites_item)));
        assertEquals("Events", word(home.findViewById(R.id.events_item)));

        assertEquals("com.quaranix.messenger.android.feature.pagesubscription.PageSubscriptionActivity", opened(home, pages));
        assertEquals("com.quaranix.messenger.android.feature.settings.SettingsActivity", opened(home, home.findViewById(R.id.support_item)));
        assertEquals(AboutActivity.class.getName(), opened(home, home.findViewById(R.id.about_item)));

        // The profile button opens the user's own details.
        home.findViewById(R.id.profile_button).performClick();
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(ContactDetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("3f1c2a9e-5b7d-4c1e-9a6f-0d2b8e4c7a11", profile.getStringExtra("contactId"));

        Dialog signInDialog = ShadowDialog.getLatestDialog();
        home.findViewById(R.id.logout_item).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != signInDialog);
        Dialog confirmation = ShadowDialog.getLatestDialog();
        assertTrue(confirmation.isShowing());
        assertEquals(home.getString(R.string.logout_alert_subtitle),
                ((TextView) confirmation.findViewById(android.R.id.message)).getText().toString());

        confirmation.findViewById(android.R.id.button1).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(OnBoardingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private static String word(View row) {
        return ((TextView) row.findViewById(R.id.text_component)).getText().toString();
    }

    /** Clicks the row and returns the class name of the screen it starts. */
    private static String opened(Activity home, View row) {
        row.performClick();
        idle();
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }
}
