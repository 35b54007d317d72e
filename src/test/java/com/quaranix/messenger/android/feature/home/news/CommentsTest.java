package com.quaranix.messenger.android.feature.home.news;

import static com.quaranix.messenger.android.ShownViews.feedsTab;
import static com.quaranix.messenger.android.SignIn.idle;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.BackendUser;
import com.quaranix.messenger.android.CoyoApplication;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.messenger.android.io.persistence.CoyoDatabase;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.di.AppComponent;

/**
 * The comments under a post, as the signed-in user reads, writes, deletes and likes them, and as they arrive live.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    @Test
    public void aPostShowsItsCommentsAndTheUserWritesOneAndDeletesIt() {
        Activity details = openFirstPost();

        RecyclerView comments = details.findViewById(R.id.comments_list);
        waitFor(() -> comments.getChildCount() == 1);
        assertEquals("Is there a vegetarian option on Tuesday?", message(comments, 0));

        // An empty comment can't be sent
        View send = details.findViewById(R.id.sendButton);
        assertFalse(send.isEnabled());
        ((EditText) details.findViewById(R.id.message_input_view)).setText("Yes, a lentil curry.");
        waitFor(send::isEnabled);
        send.performClick();
        waitFor(() -> comments.getChildCount() == 2);
        assertEquals("Yes, a lentil curry.", message(comments, 0));
        assertEquals("Is there a vegetarian option on Tuesday?", message(comments, 1));

        // The user deletes their own comment from its options
        comments.getChildAt(0).performClick();
        idle();
        Dialog options = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, options.findViewById(R.id.report_comment).getVisibility());
        options.findViewById(R.id.delete_comment).performClick();
        waitFor(() -> comments.getChildCount() == 1);
        assertEquals("Is there a vegetarian option on Tuesday?", message(comments, 0));
        assertFalse(options.isShowing());
    }

    @Test
    public void theUserReportsAnotherUsersCommentFromItsOptions() {
        Activity details = openFirstPost();
        RecyclerView comments = details.findViewById(R.id.comments_list);
        waitFor(() -> comments.getChildCount() > 0);
        int seeded = comments.getChildCount() - 1;
        assertEquals("Is there a vegetarian option on Tuesday?", message(comments, seeded));

        // Another's comment can be reported, not deleted
        comments.getChildAt(seeded).performClick();
        idle();
        Dialog options = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, options.findViewById(R.id.delete_comment).getVisibility());
        options.findViewById(R.id.report_comment).performClick();
        idle();
        assertFalse(options.isShowing());

        Activity report = ProgramStart.follow(shadowOf(details).getNextStartedActivity());
        ((EditText) report.findViewById(R.id.reason)).setText("Asked in every thread.");
        report.findViewById(R.id.submit).performClick();
        waitFor(report::isFinishing);
        assertTrue(report.isFinishing());

        // The device turns while the options show: the sheet made again without its comment closes
        comments.getChildAt(seeded).performClick();
        idle();
        ProgramStart.rotate(details);
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anotherUsersCommentArrivesLiveAndTheUserLikesIt() throws IOException {
        Activity details = openFirstPost();
        RecyclerView comments = details.findViewById(R.id.comments_list);
        waitFor(() -> comments.getChildCount() == 1);

        // Erika comments from her own device; the comment shows without a reload
        new BackendUser("erika.muster", "Welcome-2026").post("comments",
                "{\"targetId\": \"9c1e3a57-5c7e-4c97-b8d1-7e9a3c5f1da5\", \"message\": \"Tuesday is curry day.\"}");
        waitFor(() -> comments.getChildCount() == 2);
        assertEquals("Tuesday is curry day.", message(comments, 0));

        // The user likes it, and takes the like back
        View like = comments.getChildAt(0).findViewById(R.id.comment_like);
        assertFalse(like.isSelected());
        like.performClick();
        waitFor(() -> comments.getChildAt(0).findViewById(R.id.comment_like).isSelected());
        assertTrue(comments.getChildAt(0).findViewById(R.id.comment_like).isSelected());
        comments.getChildAt(0).findViewById(R.id.comment_like).performClick();
        waitFor(() -> !comments.getChildAt(0).findViewById(R.id.comment_like).isSelected());
        assertFalse(comments.getChildAt(0).findViewById(R.id.comment_like).isSelected());
    }

    @Test
    public void aCommentGoesWithTheFileThatUploadedWhileTheUserWroteIt() throws Exception {
        CoyoApplication application = ApplicationProvider.getApplicationContext();
        File document = new File(application.getFilesDir(), "menu-week-12.csv");
        Files.writeString(document.toPath(), "day,dish\nTuesday,lentil curry\n");
        Activity details = openFirstPost();

        // The user picks a document for the comment; it shows in the upload strip and uploads meanwhile
        details.findViewById(R.id.document_button).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(details).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(document)));
        RecyclerView uploads = details.findViewById(R.id.attachment_uploads_recycler_view);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return uploads.getChildCount() == 1;
        });
        assertEquals(1, uploads.getChildCount());
        CoyoDatabase database = (CoyoDatabase) ((AppComponent) application.generatedComponent()).databaseProvider.get();
        waitFor(() -> {
            try (Cursor uploaded = database.getOpenHelper().getReadableDatabase()
                    .query("SELECT id FROM file_upload WHERE uploadState = 'UPLOADED'")) {
                return uploaded.getCount() == 1;
            }
        });

        RecyclerView comments = details.findViewById(R.id.comments_list);
        waitFor(() -> comments.getChildCount() > 0);
        int shownBefore = comments.getChildCount();
        ((EditText) details.findViewById(R.id.message_input_view)).setText("This week's menu.");
        View send = details.findViewById(R.id.sendButton);
        waitFor(send::isEnabled);
        send.performClick();
        waitFor(() -> comments.getChildCount() == shownBefore + 1);
        assertEquals("This week's menu.", message(comments, 0));

        // A colleague finds the file with the comment
        String shown = new BackendUser("erika.muster", "Welcome-2026")
                .get("comments?targetIds=9c1e3a57-5c7e-4c97-b8d1-7e9a3c5f1da5&offset=0&pageSize=10");
        assertTrue(shown, shown.matches("(?s).*This week's menu\\..*menu-week-12\\.csv.*"));
    }

    private static Activity openFirstPost() {
        FragmentActivity home = (FragmentActivity) SignIn.home();
        RecyclerView feed = feedsTab(home, "Timeline", R.id.recycler_view);
        waitFor(() -> feed.getAdapter() != null && feed.getChildCount() > 0);
        feed.getChildAt(0).performClick();
        idle();
        return ProgramStart.follow(shadowOf(home).getNextStartedActivity());
    }

    private static String message(RecyclerView comments, int position) {
        return ((TextView) comments.getChildAt(position).findViewById(R.id.comment_message)).getText().toString();
    }
}
