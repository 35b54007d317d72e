package app.timeline.ui;

import static com.quaranix.messenger.android.ShownViews.feedsTab;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.BackendUser;
import com.quaranix.messenger.android.SignIn;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The timeline's reload: pulling the list down asks for the newest page up to the moment of the pull, not up to
 * the moment the timeline was opened.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineReloadTest {

    @Test
    public void aPullShowsAColleaguesPostWrittenSinceTheTimelineOpenedFirst() throws Exception {
        FragmentActivity home = (FragmentActivity) SignIn.home();
        RecyclerView list = feedsTab(home, "Timeline", R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);

        // Erika posts after the timeline was opened
        new BackendUser("erika.muster", "Welcome-2026").post("timeline-items",
                "{\"authorId\": \"c4e9a1f7-2d6b-4b83-9f0e-5a7d3c1b8e26\", \"text\": \"Cake in the kitchen.\"}");
        SwipeRefreshLayout refresh = home.findViewById(R.id.refresh_layout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // The list keeps its rows in place when one comes in above them, so it is taken back to the top
        waitFor(() -> {
            list.scrollToPosition(0);
            return list.getChildCount() > 0 && "Cake in the kitchen.".equals(newestText(list));
        });

        assertEquals("Cake in the kitchen.", newestText(list));
    }

    private static String newestText(RecyclerView list) {
        TextView description = list.getChildAt(0).findViewById(R.id.shared_timeline_item_description);
        return description == null ? null : description.getText().toString();
    }
}
