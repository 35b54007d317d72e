package com.quaranix.messenger.android.feature.createchannel.single;

import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.messenger.android.feature.channel.GroupChannelActivity;
import com.quaranix.messenger.android.feature.createchannel.groupname.GroupNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A new group chat, started from the messages tab: two colleagues picked, the group named, its chat opened.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateChannelTest {

    @Test
    public void aGroupOfTwoPickedColleaguesIsCreatedUnderItsNameAndItsChatOpens() {
        Activity home = SignIn.home();
        home.findViewById(101).performClick();
        waitFor(() -> home.findViewById(R.id.create_channel_button) != null);
        home.findViewById(R.id.create_channel_button).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(CreateChannelActivity.class.getName(), opened.getComponent().getClassName());
        Activity create = ProgramStart.follow(opened);
        waitFor(() -> colleagueRow(create, "John Roe") != null && colleagueRow(create, "Erika Muster") != null);

        create.findViewById(R.id.create_group_row).performClick();
        SignIn.idle();
        colleagueRow(create, "Erika Muster").performClick();
        colleagueRow(create, "John Roe").performClick();
        create.findViewById(R.id.continue_button).performClick();
        Intent naming = shadowOf(create).getNextStartedActivity();
        assertEquals(GroupNameActivity.class.getName(), naming.getComponent().getClassName());
        Activity groupName = ProgramStart.follow(naming);
        TextView members = groupName.findViewById(R.id.group_members);
        waitFor(() -> members.getText().toString().contains("John Roe"));
        assertEquals("Erika Muster, John Roe", members.getText().toString());

        // A group needs a name
        View createGroup = groupName.findViewById(R.id.create_group_button);
        assertFalse(createGroup.isEnabled());
        ((EditText) groupName.findViewById(R.id.group_name)).setText("Lunch crew");
        createGroup.performClick();
        waitFor(() -> shadowOf(groupName).peekNextStartedActivity() != null);
        Intent chat = shadowOf(groupName).getNextStartedActivity();
        assertEquals(GroupChannelActivity.class.getName(), chat.getComponent().getClassName());
        Activity group = ProgramStart.follow(chat);
        Toolbar toolbar = group.findViewById(R.id.toolbar);
        waitFor(() -> "Lunch crew".equals(String.valueOf(toolbar.getTitle())));
        assertEquals("Lunch crew", toolbar.getTitle().toString());
    }

    private static View colleagueRow(Activity create, String name) {
        RecyclerView list = create.findViewById(R.id.contact_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(android.R.id.text1);
            if (name.equals(row.getText().toString())) {
                return row;
            }
        }
        return null;
    }
}
