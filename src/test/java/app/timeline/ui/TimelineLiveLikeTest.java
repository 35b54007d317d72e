package app.timeline.ui;

import static com.quaranix.messenger.android.ShownViews.feedsTab;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
 * A colleague's like of a shown post reaching the open timeline over the websocket.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineLiveLikeTest {
    private static final String CANTEEN_MENU = "9c1e3a57-5c7e-4c97-b8d1-7e9a3c5f1da5";

    @Test
    public void aColleaguesLikeShowsInTheOpenTimeline() throws IOException {
        FragmentActivity home = (FragmentActivity) SignIn.home();
        RecyclerView list = feedsTab(home, "Timeline", R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals("0", likeCount(list));

        // Erika likes the newest post from her own device; its row counts her like without a pull to refresh
        new BackendUser("erika.muster", "Welcome-2026").post("likes/timeline-item/" + CANTEEN_MENU, "{\"reactionType\":\"LIKE\"}");
        waitFor(() -> likeCount(list).equals("1"));
        assertEquals("1", likeCount(list));
        // The like is hers: the user's own like button stays as it was
        assertFalse(list.getChildAt(0).findViewById(R.id.like_button).isSelected());
    }

    private static String likeCount(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.like_count)).getText().toString();
    }
}
