package com.quaranix.messenger.android.feature.channel;

import static com.quaranix.messenger.android.ShownViews.openChat;
import static com.quaranix.messenger.android.ShownViews.channelRow;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.quaranix.messenger.android.SignIn;
import com.quaranix.bocconnect.engage.android.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A chat's toolbar menu: muting a chat, leaving a group and archiving a single chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelMenuTest {

    @Test
    public void aGroupIsMutedFromItsMenuAndLeavingItTakesItOffTheChannelList() {
        Activity home = SignIn.home();
        Activity chat = openChat(home, "Review team");
        Menu menu = ((Toolbar) chat.findViewById(R.id.toolbar)).getMenu();
        waitFor(() -> visible(menu, "Mute") != null);
        assertNull(visible(menu, "Unmute"));

        menu.performIdentifierAction(visible(menu, "Mute").getItemId(), 0);
        waitFor(() -> visible(menu, "Unmute") != null);
        assertNull(visible(menu, "Mute"));
        assertEquals("Chat muted", ShadowToast.getTextOfLatestToast());

        menu.performIdentifierAction(visible(menu, "Leave").getItemId(), 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(chat::isFinishing);
        waitFor(() -> channelRow(home, "Review team") == null);
        assertNull(channelRow(home, "Review team"));
    }

    @Test
    public void archivingASingleChatTakesItOffTheChannelList() {
        Activity home = SignIn.home();
        Activity chat = openChat(home, "Erika Muster");
        Menu menu = ((Toolbar) chat.findViewById(R.id.toolbar)).getMenu();
        waitFor(() -> visible(menu, "Archive") != null);
        assertNull(visible(menu, "Leave"));

        menu.performIdentifierAction(visible(menu, "Archive").getItemId(), 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(chat::isFinishing);
        assertTrue(chat.isFinishing());
        // The channel list lays its rows out in a frame: the screen's clock runs on while waiting
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return channelRow(home, "Erika Muster") == null;
        });
        assertNull(channelRow(home, "Erika Muster"));
    }

    /** The visible item of the menu titled title, null when there is none. */
    static MenuItem visible(Menu menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && title.equals(item.getTitle().toString())) {
                return item;
            }
        }
        return null;
    }
}
