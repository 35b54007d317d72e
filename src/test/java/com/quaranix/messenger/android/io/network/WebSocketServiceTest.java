package com.quaranix.messenger.android.io.network;

import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

import app.di.AppComponent;
import app.realtime.SocketStateHolder;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.BackendUser;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.ShownViews;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.messenger.android.feature.channel.SingleChannelActivity;
import com.quaranix.messenger.android.feature.home.HomeActivity;
import com.quaranix.messenger.android.io.persistence.CoyoDatabase;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The realtime service while the signed-in user has a chat open: a colleague's message arrives live, and leaving
 * the chat marks it read; and a colleague removing the user from a group takes the group off the user's chats.
 */
@RunWith(RobolectricTestRunner.class)
public class WebSocketServiceTest {
    private static final String CHANNEL_ID = "5b2e8c71-4d9a-4f3e-a6c2-9e1d7b3f5a40";
    private static final String REVIEW_TEAM = "3c8e1f5a-9b2d-4e67-a4f1-7d3b9e5c2a18";

    @Test
    public void aColleaguesMessageArrivesLiveAndIsMarkedReadWhenTheUserLeavesTheChat() throws Exception {
        HomeActivity home = (HomeActivity) SignIn.home();
        // The app binds the service once signed in, and it connects then
        SocketStateHolder socket = (SocketStateHolder) ((AppComponent) home.generatedComponent()).socketStateHolderProvider.get();
        waitFor(() -> socket.getConnected().getValue());
        ActivityController<SingleChannelActivity> chat = Robolectric.buildActivity(SingleChannelActivity.class,
                new Intent(home, SingleChannelActivity.class).putExtra("channelId", CHANNEL_ID)).setup();
        RecyclerView messages = chat.get().findViewById(R.id.message_list);
        waitFor(() -> ProgramStart.describe(messages).contains("Yes, at three in the small room."));

        new BackendUser("erika.muster", "Welcome-2026").post("channels/" + CHANNEL_ID + "/messages", "{\"message\":\"I booked it.\"}");
        waitFor(() -> ProgramStart.describe(messages).contains("I booked it."));
        assertTrue(ProgramStart.describe(messages).contains("I booked it."));

        chat.pause();
        BackendUser jane = new BackendUser(SignIn.USERNAME, SignIn.PASSWORD);
        waitFor(() -> unreadCount(jane) == 0);
        assertEquals(0, unreadCount(jane));
    }

    @Test
    public void aColleagueRemovingTheUserFromAGroupTakesItOffTheChatsWithItsMessages() throws Exception {
        HomeActivity home = (HomeActivity) SignIn.home();
        SocketStateHolder socket = (SocketStateHolder) ((AppComponent) home.generatedComponent()).socketStateHolderProvider.get();
        waitFor(() -> socket.getConnected().getValue());
        home.findViewById(101).performClick();
        waitFor(() -> ShownViews.channelRow(home, "Review team") != null);
        CoyoDatabase database = (CoyoDatabase) ((AppComponent) home.generatedComponent()).databaseProvider.get();
        waitFor(() -> reviewTeamMessages(database) > 0);

        // Erika keeps John in the group, and so removes Jane
        new BackendUser("erika.muster", "Welcome-2026").put("channels/" + REVIEW_TEAM + "/members",
                "[\"8a4e6d20-1c3b-4f5a-b7e9-62d0c9f1a835\"]");
        waitFor(() -> ShownViews.channelRow(home, "Review team") == null);
        assertEquals(null, ShownViews.channelRow(home, "Review team"));
        assertEquals(0, reviewTeamMessages(database));
    }

    /** The messages of the Review team group stored on the device. */
    private static int reviewTeamMessages(CoyoDatabase database) {
        try (Cursor messages = database.getOpenHelper().getReadableDatabase()
                .query("SELECT COUNT(*) FROM message WHERE channelId = ?", new Object[]{REVIEW_TEAM})) {
            messages.moveToFirst();
            return messages.getInt(0);
        }
    }

    /** Jane's unread messages in the chat with Erika, as the backend counts them. */
    private static long unreadCount(BackendUser jane) {
        try {
            JSONArray members = new JSONObject(jane.get("channels/" + CHANNEL_ID)).getJSONArray("members");
            for (int i = 0; i < members.length(); i++) {
                JSONObject member = members.getJSONObject(i);
                if (member.getJSONObject("contact").getString("slug").equals(SignIn.USERNAME)) {
                    return member.getLong("unreadCount");
                }
            }
            throw new IllegalStateException("Jane is no member");
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
