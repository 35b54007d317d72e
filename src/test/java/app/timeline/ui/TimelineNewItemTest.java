package app.timeline.ui;

import static com.quaranix.messenger.android.ShownViews.feedsTab;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.BackendUser;
import com.quaranix.messenger.android.SignIn;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A colleague's new post reaching the user's open timeline over the websocket.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineNewItemTest {

    @Test
    public void aColleaguesNewPostShowsAtTheTopOfTheOpenTimeline() throws IOException {
        FragmentActivity home = (FragmentActivity) SignIn.home();
        RecyclerView list = feedsTab(home, "Timeline", R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals("The canteen menu for next week is online.", description(list));

        // Erika posts from her own device; the timeline loads it on top without a pull to refresh
        new BackendUser("erika.muster", "Welcome-2026").post("timeline-items",
                "{\"authorId\": \"c4e9a1f7-2d6b-4b83-9f0e-5a7d3c1b8e26\", \"text\": \"The coffee machine on floor two works again.\"}");
        waitFor(() -> "The coffee machine on floor two works again.".equals(description(list)));
        assertEquals("The coffee machine on floor two works again.", description(list));
    }

    private static String description(RecyclerView list) {
        list.scrollToPosition(0);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        return first == null ? null
                : ((TextView) first.itemView.findViewById(R.id.shared_timeline_item_description)).getText().toString();
    }
}
