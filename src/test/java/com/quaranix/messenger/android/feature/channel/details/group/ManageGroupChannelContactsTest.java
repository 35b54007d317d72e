package com.quaranix.messenger.android.feature.channel.details.group;

import static com.quaranix.messenger.android.ShownViews.channelRow;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding a colleague to a group chat from its details: the picker lists the colleagues who are not members yet and
 * refuses an external one; the one picked is listed among the members, and a long press on them removes them.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageGroupChannelContactsTest {

    @Test
    public void aColleaguePickedFromAddMembersIsListedAmongTheMembersAndALongPressRemovesThem() {
        Activity home = SignIn.home();
        home.findViewById(101).performClick();
        waitFor(() -> channelRow(home, "Review team") != null);
        channelRow(home, "Review team").performClick();
        Activity chat = ProgramStart.follow(shadowOf(home).getNextStartedActivity());
        chat.findViewById(R.id.toolbar_content).performClick();
        Activity group = ProgramStart.follow(shadowOf(chat).getNextStartedActivity());
        LinearLayout members = group.findViewById(R.id.members);
        waitFor(() -> members.getChildCount() == 2);

        group.findViewById(R.id.add_members).performClick();
        ShadowActivity.IntentForResult picking = shadowOf(group).getNextStartedActivityForResult();
        assertEquals(ManageGroupChannelContactsActivity.class.getName(), picking.intent.getComponent().getClassName());
        Activity picker = ProgramStart.follow(picking.intent);
        RecyclerView list = picker.findViewById(R.id.contact_list);
        waitFor(() -> list.getChildCount() == 2);
        // Erika Muster and John Roe are members already
        assertEquals("Lena Vogt", row(list, 0).getText().toString());
        assertEquals("Paul Baker", row(list, 1).getText().toString());

        // Lena Vogt is an external colleague
        row(list, 0).performClick();
        assertEquals("External members cannot be added to this chat.", ShadowToast.getTextOfLatestToast());
        row(list, 1).performClick();
        SignIn.idle();
        assertFalse(((CheckedTextView) row(list, 0)).isChecked());
        assertTrue(((CheckedTextView) row(list, 1)).isChecked());
        picker.findViewById(R.id.add_members_button).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(group).receiveResult(picking.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> members.getChildCount() == 3);
        TextView paul = member(members, "Paul Baker");
        assertNotNull(paul);

        paul.performLongClick();
        waitFor(() -> members.getChildCount() == 2);
        assertNull(member(members, "Paul Baker"));
    }

    private static TextView row(RecyclerView list, int position) {
        return list.getChildAt(position).findViewById(android.R.id.text1);
    }

    private static TextView member(LinearLayout members, String name) {
        for (int i = 0; i < members.getChildCount(); i++) {
            TextView member = (TextView) members.getChildAt(i);
            if (name.equals(member.getText().toString())) {
                return member;
            }
        }
        return null;
    }
}
