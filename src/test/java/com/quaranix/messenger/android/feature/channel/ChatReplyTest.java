package com.quaranix.messenger.android.feature.channel;

import static com.quaranix.messenger.android.ShownViews.openChat;
import static com.quaranix.messenger.android.SignIn.idle;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.BackendUser;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.ShownViews;
import com.quaranix.messenger.android.SignIn;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Replying to a chat message: a long press on it shows it above the chat box, and the next message sent quotes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatReplyTest {

    @Test
    public void aLongPressedMessageIsQuotedByTheNextMessageUnlessTheReplyIsRemoved() throws Exception {
        Activity chat = openChat(SignIn.home(), "Erika Muster");
        RecyclerView messages = chat.findViewById(R.id.message_list);
        waitFor(() -> ProgramStart.describe(messages).contains("Yes, at three in the small room."));
        ViewGroup replyingTo = chat.findViewById(R.id.replying_to_view);
        EditText input = chat.findViewById(R.id.message_input);
        BackendUser erika = new BackendUser("erika.muster", "Welcome-2026");

        // A reply removed with the bar's button leaves the next message plain
        ShownViews.text(messages, "Are we still on for the review?").performLongClick();
        idle();
        assertEquals(View.VISIBLE, replyingTo.getVisibility());
        replyingTo.getChildAt(1).performClick();
        idle();
        assertEquals(View.GONE, replyingTo.getVisibility());
        input.setText("Or at four?");
        chat.findViewById(R.id.send_button).performClick();
        waitFor(() -> sentTexts(erika).contains("Or at four?"));
        assertTrue(sentTexts(erika).contains("Or at four?"));

        ShownViews.text(messages, "Yes, at three in the small room.").performLongClick();
        idle();
        assertEquals(View.VISIBLE, replyingTo.getVisibility());
        assertNotNull(ShownViews.text(replyingTo, "Yes, at three in the small room."));

        input.setText("Good, I will bring the slides.");
        chat.findViewById(R.id.send_button).performClick();
        waitFor(() -> sentTexts(erika).contains("> Yes, at three in the small room.\n\nGood, I will bring the slides."));
        assertTrue(sentTexts(erika).contains("> Yes, at three in the small room.\n\nGood, I will bring the slides."));
        assertEquals(View.GONE, replyingTo.getVisibility());
    }

    /** The texts of the messages the backend holds for Erika's chats. */
    private static List<String> sentTexts(BackendUser erika) {
        try {
            JSONArray messages = new JSONArray(erika.get("messages?since=0"));
            List<String> texts = new ArrayList<>();
            for (int i = 0; i < messages.length(); i++) {
                texts.add(messages.getJSONObject(i).optString("message"));
            }
            return texts;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
