package com.quaranix.messenger.android.feature.channel;

import static com.quaranix.messenger.android.ShownViews.openChat;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.attachment.AbstractMessageView;
import app.attachment.AttachmentImageView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.ShownViews;
import com.quaranix.messenger.android.SignIn;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The files sent with a chat message, shown with the message.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageAttachmentsTest {

    @Test
    public void aMessageShowsTheNameSizeAndTypeOfItsFile() {
        Activity home = SignIn.home();
        Activity chat = openChat(home, "Review team");
        RecyclerView messages = chat.findViewById(R.id.message_list);
        waitFor(() -> ProgramStart.describe(messages).contains("review-slides.pdf"));

        String shown = ProgramStart.describe(messages);
        assertTrue(shown, shown.contains("Slides for the review are in the team folder."));
        assertTrue(shown, shown.contains("review-slides.pdf"));
        assertTrue(shown, shown.matches("(?s).*2[.,]\\d+ MB  \u2022  PDF.*"));

        // The file has a row of its own under the text's bubble, with its type's icon; the two rows are one run, with
        // the author's name on the first and the status on the last
        AbstractMessageView text = rowOf(ShownViews.text(messages, "Slides for the review are in the team folder."));
        AttachmentImageView file = (AttachmentImageView) rowOf(ShownViews.text(messages, "review-slides.pdf"));
        assertEquals(R.drawable.ic_document, shadowOf(file.getBinding().icon.getDrawable()).getCreatedFromResId());
        assertTrue(text.binding.userName.isShown());
        assertFalse(text.binding.deliveryStatus.isShown());
        assertFalse(file.binding.userName.isShown());
        assertTrue(file.binding.deliveryStatus.isShown());
    }

    @Test
    public void theDownloadButtonOfAFileFetchesItToTheDevice() {
        Activity home = SignIn.home();
        Activity chat = openChat(home, "Review team");
        RecyclerView messages = chat.findViewById(R.id.message_list);
        waitFor(() -> ProgramStart.describe(messages).contains("review-slides.pdf"));

        messages.findViewById(R.id.primary_button).performClick();
        View open = messages.findViewById(R.id.open_button);
        waitFor(() -> open.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, open.getVisibility());
        File[] files = new File(chat.getFilesDir(), "attachments").listFiles((directory, name) -> name.endsWith("-review-slides.pdf"));
        assertEquals(1, files.length);
        assertTrue(String.valueOf(files[0].length()), files[0].length() > 2_000_000);
    }

    /** The message row the view is in. */
    private static AbstractMessageView rowOf(View view) {
        return view instanceof AbstractMessageView row ? row : rowOf((View) view.getParent());
    }
}
