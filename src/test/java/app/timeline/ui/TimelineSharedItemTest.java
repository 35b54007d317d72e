package app.timeline.ui;

import static com.quaranix.messenger.android.ShownViews.feedsTab;
import static com.quaranix.messenger.android.SignIn.idle;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * An item that reached the user's timeline through a share, in the feed.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineSharedItemTest {

    private static final String PARKING_POST = "5f7a9c13-1e3a-4a55-96b8-3a5c9e1b7f81";

    @Test
    public void aSharedItemShowsTheSharersWordsItsPageItsUnreadMarkAndCopiesItsLinkFromItsOptions() {
        FragmentActivity home = (FragmentActivity) SignIn.home();
        RecyclerView list = feedsTab(home, "Timeline", R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        list.scrollToPosition(2);
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        View row = list.findViewHolderForAdapterPosition(2).itemView;

        // The sticky share is unread for the user, so its row carries the mark.
        assertEquals("Please move your car by Sunday evening.",
                ((TextView) row.findViewById(R.id.shared_timeline_item_description)).getText().toString());
        assertEquals("Facility Management", ((TextView) row.findViewById(R.id.page_name)).getText().toString());
        assertEquals("3", ((TextView) row.findViewById(R.id.colleagues_count)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.unread_indicator).getVisibility());

        // The options of the item, from its header, copy its link.
        row.findViewById(R.id.timeline_item_header).findViewById(R.id.more_button).performClick();
        idle();
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("TimelineBottomSheet");
        sheet.getDialog().findViewById(R.id.copy_option).performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/timeline/item/" + PARKING_POST));

        row.performClick();
        idle();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(TimelineDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(PARKING_POST, opened.getStringExtra("timelineItemId"));

        // The device turns while the options show: the sheet made again without its item closes
        row.findViewById(R.id.timeline_item_header).findViewById(R.id.more_button).performClick();
        idle();
        ProgramStart.rotate(home);
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
