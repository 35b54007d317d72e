package com.quaranix.messenger.android.feature.sharereceiver;

import static com.quaranix.messenger.android.ShownViews.channelRow;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.BackendUser;
import com.quaranix.messenger.android.CoyoApplication;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.messenger.android.io.network.FileTransferWorker;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Another app shares into this one, and the signed-in user picks the chat it goes to.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareReceiverTest {
    private static final String CHANNEL_ID = "5b2e8c71-4d9a-4f3e-a6c2-9e1d7b3f5a40";
    private static final String REVIEW_TEAM = "3c8e1f5a-9b2d-4e67-a4f1-7d3b9e5c2a18";
    private static final String TEXT = "The minutes of the meeting, for your records.";

    private final CoyoApplication application = ApplicationProvider.getApplicationContext();

    @Test
    public void aTextSharedFromAnotherAppIsSentToTheChatTheUserPicks() throws IOException {
        Activity chat = shareTo(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, TEXT),
                "Review team", REVIEW_TEAM);
        // The group chat shows its name
        Toolbar toolbar = chat.findViewById(R.id.toolbar);
        waitFor(() -> "Review team".equals(String.valueOf(toolbar.getTitle())));
        assertEquals("Review team", toolbar.getTitle().toString());

        RecyclerView messages = chat.findViewById(R.id.message_list);
        waitFor(() -> ProgramStart.describe(messages).contains(TEXT));
        assertTrue(ProgramStart.describe(messages).contains(TEXT));
        BackendUser erika = new BackendUser("erika.muster", "Welcome-2026");
        waitFor(() -> erikasMessages(erika).contains(TEXT));
        assertTrue(erikasMessages(erika).contains(TEXT));
    }

    @Test
    public void aFileSharedFromAnotherAppUploadsThroughTheFileTransferAndIsSentToTheChat() throws IOException {
        WorkManagerTestInitHelper.initializeTestWorkManager(application, new Configuration.Builder()
                .setWorkerFactory(application.getWorkManagerConfiguration().getWorkerFactory())
                .setExecutor(new SynchronousExecutor())
                .build());
        File document = new File(application.getFilesDir(), "budget-2026.csv");
        Files.writeString(document.toPath(), "quarter,amount\nQ1,1200\nQ2,1350\n");
        Activity chat = shareTo(new Intent(Intent.ACTION_SEND).setType("text/csv")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(document)), "Erika Muster", CHANNEL_ID);

        // The transfer waits for a network, then sends the file; the message goes once it is uploaded
        waitFor(() -> !transfers().isEmpty());
        WorkManagerTestInitHelper.getTestDriver(application).setAllConstraintsMet(transfers().get(0).getId());
        waitFor(() -> transfers().get(0).getState() == WorkInfo.State.SUCCEEDED);
        assertEquals(WorkInfo.State.SUCCEEDED, transfers().get(0).getState());
        BackendUser erika = new BackendUser("erika.muster", "Welcome-2026");
        waitFor(() -> erikasMessages(erika).contains("budget-2026.csv"));
        assertTrue(erikasMessages(erika).contains("budget-2026.csv"));
        RecyclerView messages = chat.findViewById(R.id.message_list);
        waitFor(() -> ProgramStart.describe(messages).contains("budget-2026.csv"));
        assertTrue(ProgramStart.describe(messages).contains("budget-2026.csv"));
    }

    /** The signed-in user gets the share from another app, as Android hands it on, and picks the chat named name. */
    private static Activity shareTo(Intent send, String name, String channelId) {
        Activity home = SignIn.home();
        send.setPackage(home.getPackageName());
        ResolveInfo receiver = home.getPackageManager().resolveActivity(send, 0);
        assertEquals(ShareReceiverActivity.class.getName(), receiver.activityInfo.name);
        Activity share = ProgramStart.follow(send.setClassName(home, receiver.activityInfo.name));
        waitFor(() -> channelRow(share, name) != null);

        channelRow(share, name).performClick();
        waitFor(() -> shadowOf(share).peekNextStartedActivity() != null);
        Intent opened = shadowOf(share).getNextStartedActivity();
        assertEquals(channelId, opened.getStringExtra("channelId"));
        assertTrue(share.isFinishing());
        return ProgramStart.follow(opened);
    }

    /** What the backend holds for Erika's chats. */
    private static String erikasMessages(BackendUser erika) {
        try {
            return erika.get("messages?since=0");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private List<WorkInfo> transfers() {
        try {
            return WorkManager.getInstance(application).getWorkInfosForUniqueWork(FileTransferWorker.TAG).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
