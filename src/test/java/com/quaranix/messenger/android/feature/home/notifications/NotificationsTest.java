package com.quaranix.messenger.android.feature.home.notifications;

import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.messenger.android.feature.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The notifications screen, opened from the bell of the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Test
    public void theListShowsTheBackendsNotificationsAndOneOpensWhatItIsAbout() {
        Activity screen = openNotifications((HomeActivity) SignIn.home());
        RecyclerView list = screen.findViewById(R.id.notifications_list);
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);

        assertEquals("John Roe mentioned you in a comment", text(list, 0));
        assertEquals("John Roe started following you", text(list, 1));
        assertEquals("A new article was published: Welcome to Acme", text(list, 2));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://acme.workspace.example/profile/8a4e6d20-1c3b-4f5a-b7e9-62d0c9f1a835/info", opened.getDataString());
    }

    @Test
    public void aUserWithoutNotificationsSeesTheEmptyState() {
        Activity screen = openNotifications((HomeActivity) SignIn.home("erika.muster", "Welcome-2026"));

        View progress = screen.findViewById(R.id.progress_view);
        TextView empty = screen.findViewById(R.id.notifications_empty);
        waitFor(() -> progress.getVisibility() == View.GONE && empty.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(screen.getString(R.string.notifications_empty_message), empty.getText().toString());
    }

    private static Activity openNotifications(HomeActivity home) {
        Toolbar toolbar = home.findViewById(R.id.home_fragment_toolbar);
        waitFor(() -> toolbar.getMenu().findItem(R.id.action_notifications) != null);
        assertTrue(home.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_notifications)));
        Activity screen = ProgramStart.follow(shadowOf(home).getNextStartedActivity());
        assertTrue(screen instanceof NotificationsActivity);
        return screen;
    }

    private static String text(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.notification_text)).getText().toString();
    }
}
