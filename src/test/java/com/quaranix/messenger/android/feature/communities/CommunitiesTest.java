package com.quaranix.messenger.android.feature.communities;

import static com.quaranix.messenger.android.ShownViews.text;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The communities opened from the menu: the list, a community's info, joining and leaving it.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunitiesTest {

    @Test
    public void aUserJoinsACommunityFromTheListReadsItsInfoAndLeavesIt() {
        CommunityDetailsActivity details = (CommunityDetailsActivity) SignIn.communityWall(1, "Cycling club");

        TextView joinLabel = details.findViewById(R.id.join_button_label);
        waitFor(() -> "Join".contentEquals(joinLabel.getText()));
        assertEquals(View.VISIBLE, settled(details.findViewById(R.id.join_button)).getVisibility());

        details.findViewById(R.id.join_button).performClick();
        waitFor(() -> settled(details.findViewById(R.id.join_button)).getVisibility() == View.GONE);

        View root = details.getWindow().getDecorView();
        TextView categories = details.findViewById(R.id.categories_text);
        assertEquals("Sports", categories.getText().toString());
        categories.performClick();
        waitFor(() -> text(root, "Public • 2 members") != null);
        assertTrue(describe(details), text(root, "Rides to the lake every Sunday morning.") != null);

        details.findViewById(R.id.leave_row).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.leave_button).performClick();
        waitFor(() -> settled(details.findViewById(R.id.join_button)).getVisibility() == View.VISIBLE);
        assertEquals("Join", joinLabel.getText().toString());
        assertTrue(describe(details), details.findViewById(R.id.leave_row) == null);
    }

    /** The view once the join button's slide in or out has run to its end. */
    private static View settled(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return view;
    }

    private static String describe(Activity activity) {
        return ProgramStart.describe(activity.getWindow().getDecorView());
    }
}
