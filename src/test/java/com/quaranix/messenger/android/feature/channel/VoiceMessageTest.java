package com.quaranix.messenger.android.feature.channel;

import static com.quaranix.messenger.android.ShownViews.openChat;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.quaranix.messenger.android.CoyoApplication;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.bocconnect.engage.android.R;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.quaranix.messenger.android.io.network.FileTransferWorker;

/**
 * A voice message: recorded in the chat box, uploaded through the file transfer and sent with the next message.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceMessageTest {

    private final CoyoApplication application = ApplicationProvider.getApplicationContext();

    @Test
    public void aRecordedVoiceMessageIsUploadedWhenTheRecordingStopsAndGoesWithTheMessageSent() throws Exception {
        Activity home = SignIn.home();
        shadowOf(application).grantPermissions("android.permission.RECORD_AUDIO");
        WorkManagerTestInitHelper.initializeTestWorkManager(application, new Configuration.Builder()
                .setWorkerFactory(application.getWorkManagerConfiguration().getWorkerFactory())
                .setExecutor(new SynchronousExecutor())
                .build());
        GroupChannelActivity chat = (GroupChannelActivity) openChat(home, "Review team");

        chat.findViewById(R.id.start_recording_button).performClick();
        SignIn.idle();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.stop_recording_button).getVisibility());
        // Robolectric's recorder writes nothing: the microphone's sound is put into the recording's file here
        Files.write(Path.of(chat.getViewModel().getSelectedUri().getValue()), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});

        chat.findViewById(R.id.stop_recording_button).performClick();
        waitFor(() -> !transfers().isEmpty());
        WorkManagerTestInitHelper.getTestDriver(application).setAllConstraintsMet(transfers().get(0).getId());
        waitFor(() -> transfers().get(0).getState() == WorkInfo.State.SUCCEEDED);
        assertEquals(WorkInfo.State.SUCCEEDED, transfers().get(0).getState());
        assertEquals(View.GONE, chat.findViewById(R.id.stop_recording_button).getVisibility());
        RecyclerView uploads = chat.findViewById(R.id.reply_list);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return ProgramStart.describe(uploads).contains("voicemessage-");
        });

        assertTrue(ProgramStart.describe(uploads).contains("voicemessage-"));

        chat.findViewById(R.id.send_button).performClick();
        RecyclerView messages = chat.findViewById(R.id.message_list);
        waitFor(() -> ProgramStart.describe(messages).contains("voicemessage-"));
        assertTrue(ProgramStart.describe(messages), ProgramStart.describe(messages).contains("voicemessage-"));
    }

    private List<WorkInfo> transfers() {
        try {
            return WorkManager.getInstance(application).getWorkInfosForUniqueWork(FileTransferWorker.TAG).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
