package com.quaranix.messenger.android.feature.home.timeline.details;

import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.BackendUser;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A post's own details, as the first commit's post fragment shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineDetailsPostTest {

    @Test
    public void anUnreadPostsDetailsOfferToMarkItReadAndThenNoLonger() {
        Activity details = TimelineDetailsTest.openItem((FragmentActivity) SignIn.home(), 2);
        assertEquals("Parking garage closed for cleaning on Monday.", body(details).getText().toString());
        assertEquals("John Roe", ((TextView) details.findViewById(R.id.author_name)).getText().toString());

        assertEquals(View.VISIBLE, details.findViewById(R.id.markAsReadTextView).getVisibility());

        details.findViewById(R.id.markAsReadTextView).performClick();
        // Marking it read loads the item again; what the backend sends keeps it read.
        waitFor(() -> details.findViewById(R.id.markAsReadTextView).getVisibility() == View.GONE
                && !((SwipeRefreshLayout) details.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        assertEquals(View.GONE, details.findViewById(R.id.markAsReadTextView).getVisibility());
    }

    @Test
    public void leavingAPostsDetailsReportsHowLongTheyWereLookedAt() throws Exception {
        long opened = System.currentTimeMillis();
        Activity details = TimelineDetailsTest.openItem((FragmentActivity) SignIn.home(), 2);
        assertEquals("Parking garage closed for cleaning on Monday.", body(details).getText().toString());
        ProgramStart.background();

        BackendUser jane = new BackendUser("jane.doe", "Welcome-2024");
        String views = "analytics/events?targetId=5f7a9c13-1e3a-4a55-96b8-3a5c9e1b7f81";
        waitFor(() -> {
            try {
                return new JSONArray(jane.get(views)).length() > 0;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        JSONArray recorded = new JSONArray(jane.get(views));
        assertEquals(1, recorded.length());
        long start = recorded.getJSONObject(0).getLong("start");
        assertTrue(start >= opened && start <= recorded.getJSONObject(0).getLong("end"));
    }

    @Test
    public void tappingTheAuthorsPictureOpensTheirProfile() {
        Activity details = TimelineDetailsTest.openItem((FragmentActivity) SignIn.home(), 2);
        assertEquals("John Roe", ((TextView) details.findViewById(R.id.author_name)).getText().toString());

        details.findViewById(R.id.detailsFragmentContainer).findViewById(R.id.avatar_view_image).performClick();
        Intent profile = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, profile.getAction());
        assertEquals("/profile/8a4e6d20-1c3b-4f5a-b7e9-62d0c9f1a835/info", profile.getData().getPath());
    }

    @Test
    public void aPostInAnotherLanguageShowsTranslatedAndOffersItsOriginalAndBack() {
        Activity details = TimelineDetailsTest.openItem((FragmentActivity) SignIn.home(), 6);
        waitFor(() -> body(details).getText().toString().startsWith("[en] "));
        assertEquals("[en] Der Drucker im zweiten Stock ist repariert.", body(details).getText().toString());
        assertEquals("Show original", translate(details).getText().toString());

        translate(details).performClick();
        waitFor(() -> body(details).getText().toString().equals("Der Drucker im zweiten Stock ist repariert."));
        assertEquals("Der Drucker im zweiten Stock ist repariert.", body(details).getText().toString());
        assertEquals("Translate", translate(details).getText().toString());

        translate(details).performClick();
        waitFor(() -> body(details).getText().toString().startsWith("[en] "));
        assertEquals("[en] Der Drucker im zweiten Stock ist repariert.", body(details).getText().toString());
    }

    private static TextView translate(Activity details) {
        return details.findViewById(R.id.detailsFragmentContainer).findViewById(R.id.translate);
    }

    private static TextView body(Activity details) {
        return details.findViewById(R.id.detailsFragmentContainer).findViewById(R.id.text);
    }
}
