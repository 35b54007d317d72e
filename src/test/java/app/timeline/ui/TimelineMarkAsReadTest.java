package app.timeline.ui;

import static com.quaranix.messenger.android.ShownViews.feedsTab;
import static com.quaranix.messenger.android.SignIn.idle;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.test.core.app.ApplicationProvider;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.AppComponent;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The user's unread timeline items, made read from the feed and by reading one's details.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineMarkAsReadTest {

    private static final String BIRTHDAY_POST = "7a9c1e35-3a5c-4b76-a7c9-5c7e1a3d9b94";
    private static final String PARKING_POST = "5f7a9c13-1e3a-4a55-96b8-3a5c9e1b7f81";

    @Test
    public void markAsReadInTheFeedAndLeavingAnUnreadItemsDetailsMakeItRead() {
        FragmentActivity home = (FragmentActivity) SignIn.home();
        RecyclerView list = feedsTab(home, "Timeline", R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);

        AppComponent component = (AppComponent) ((GeneratedComponentManager<?>) ApplicationProvider.getApplicationContext()).generatedComponent();
        SupportSQLiteDatabase database = ((CoyoMemoryDatabase) component.memoryDatabaseProvider.get()).getOpenHelper().getReadableDatabase();
        // The backend has the two posts unread for the user, the newest one read.
        assertEquals(1, unread(database, BIRTHDAY_POST));
        assertEquals(1, unread(database, PARKING_POST));
        assertEquals(0, unread(database, "9c1e3a57-5c7e-4c97-b8d1-7e9a3c5f1da5"));

        assertEquals("Thanks everyone for the birthday wishes.",
                ((TextView) row(list, 1).findViewById(R.id.shared_timeline_item_description)).getText().toString());
        row(list, 1).findViewById(R.id.mark_as_read_button).performClick();
        waitFor(() -> unread(database, BIRTHDAY_POST) == 0);
        assertEquals(0, unread(database, BIRTHDAY_POST));
        assertEquals(1, unread(database, PARKING_POST));

        // The user reads the other unread post and leaves it.
        row(list, 2).performClick();
        idle();
        Activity details = ProgramStart.follow(shadowOf(home).getNextStartedActivity());
        waitFor(() -> {
            View body = details.findViewById(R.id.detailsFragmentContainer).findViewById(R.id.text);
            return body != null && ((TextView) body).getText().length() > 0;
        });
        ProgramStart.background();
        waitFor(() -> unread(database, PARKING_POST) == 0);
        assertEquals(0, unread(database, PARKING_POST));
    }

    /** The list's row at position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int unread(SupportSQLiteDatabase database, String itemId) {
        try (Cursor cursor = database.query("SELECT unread FROM timelineItems WHERE id = ?", new Object[]{itemId})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        }
    }
}
