package com.quaranix.messenger.android.feature.channel;

import static com.quaranix.messenger.android.ShownViews.channelRow;
import static com.quaranix.messenger.android.ShownViews.openChat;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static com.quaranix.messenger.android.feature.channel.ChannelMenuTest.visible;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.bocconnect.engage.android.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Pinning a chat from its menu keeps it at the top of the channel list, on this device.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelPinTest {

    @Test
    public void aChatPinnedFromItsMenuIsListedFirstUntilItIsUnpinned() {
        Activity home = SignIn.home();
        Activity chat = openChat(home, "Review team");
        Menu menu = ((Toolbar) chat.findViewById(R.id.toolbar)).getMenu();
        waitFor(() -> visible(menu, "Pin") != null);
        assertNull(visible(menu, "Unpin"));

        menu.performIdentifierAction(visible(menu, "Pin").getItemId(), 0);
        waitFor(() -> visible(menu, "Unpin") != null);
        assertNull(visible(menu, "Pin"));
        ((ComponentActivity) chat).getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> channelTitles(home).equals(List.of("Review team", "Erika Muster", "Office move")));

        channelRow(home, "Review team").performClick();
        Activity chatAgain = ProgramStart.follow(shadowOf(home).getNextStartedActivity());
        Menu menuAgain = ((Toolbar) chatAgain.findViewById(R.id.toolbar)).getMenu();
        waitFor(() -> visible(menuAgain, "Unpin") != null);
        menuAgain.performIdentifierAction(visible(menuAgain, "Unpin").getItemId(), 0);
        waitFor(() -> visible(menuAgain, "Pin") != null);
        ((ComponentActivity) chatAgain).getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> channelTitles(home).equals(List.of("Erika Muster", "Office move", "Review team")));
    }

    /** The titles of the channel list's rows, top first; the screen's clock runs on while the list lays them out. */
    private static List<String> channelTitles(Activity home) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        RecyclerView list = home.findViewById(R.id.channel_list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.channel_title)).getText().toString());
        }
        return titles;
    }
}
