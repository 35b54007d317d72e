package app.timeline.ui;

import static com.quaranix.messenger.android.ShownViews.feedsTab;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.BackendUser;
import com.quaranix.messenger.android.SignIn;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import storage.TimelineItemEntry;

/**
 * A post that its author deletes leaving a colleague's open timeline over the websocket.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineDeletedItemTest {
    private static final String BIRTHDAY_THANKS = "7a9c1e35-3a5c-4b76-a7c9-5c7e1a3d9b94";

    @Test
    public void aPostItsAuthorDeletesLeavesTheOpenTimeline() throws IOException {
        FragmentActivity home = (FragmentActivity) SignIn.home();
        RecyclerView list = feedsTab(home, "Timeline", R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && shows(list, BIRTHDAY_THANKS));
        assertTrue(shows(list, BIRTHDAY_THANKS));

        // Erika deletes her post from her own device; the timeline drops it without a pull to refresh
        new BackendUser("erika.muster", "Welcome-2026").delete("timeline-items/" + BIRTHDAY_THANKS);
        waitFor(() -> !shows(list, BIRTHDAY_THANKS));
        assertFalse(shows(list, BIRTHDAY_THANKS));
        assertTrue(shows(list, "9c1e3a57-5c7e-4c97-b8d1-7e9a3c5f1da5"));
    }

    private static boolean shows(RecyclerView list, String itemId) {
        TimelineAdapter adapter = (TimelineAdapter) list.getAdapter();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            TimelineItemEntry entry = adapter.entryAt(position);
            if (entry != null && entry.item.id.equals(itemId)) {
                return true;
            }
        }
        return false;
    }
}
