package com.quaranix.messenger.android.feature.channel.details.group;

import static com.quaranix.messenger.android.ShownViews.channelRow;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.messenger.android.feature.channel.GroupChannelActivity;
import com.quaranix.messenger.android.feature.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A group chat's details, opened from its toolbar: the group's name and other members, and leaving the group.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelGroupDetailsTest {

    @Test
    public void theDetailsShowTheMembersAndLeavingTakesTheGroupOffTheChannelList() {
        Activity home = SignIn.home();
        home.findViewById(101).performClick();
        waitFor(() -> channelRow(home, "Review team") != null);
        channelRow(home, "Review team").performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(GroupChannelActivity.class.getName(), opened.getComponent().getClassName());
        Activity chat = ProgramStart.follow(opened);

        chat.findViewById(R.id.toolbar_content).performClick();
        Intent details = shadowOf(chat).getNextStartedActivity();
        assertEquals(ChannelGroupDetailsActivity.class.getName(), details.getComponent().getClassName());
        Activity group = ProgramStart.follow(details);
        LinearLayout members = group.findViewById(R.id.members);
        waitFor(() -> members.getChildCount() == 2);
        assertEquals("Review team", ((TextView) group.findViewById(R.id.title)).getText().toString());
        assertEquals("Erika Muster", ((TextView) members.getChildAt(0)).getText().toString());
        assertEquals("John Roe", ((TextView) members.getChildAt(1)).getText().toString());

        group.findViewById(R.id.leave).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(group).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(group).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> channelRow(home, "Review team") == null);
        assertNull(channelRow(home, "Review team"));
        assertEquals("Erika Muster", ((TextView) ((RecyclerView) home.findViewById(R.id.channel_list)).getChildAt(0)
                .findViewById(R.id.channel_title)).getText().toString());
    }
}
