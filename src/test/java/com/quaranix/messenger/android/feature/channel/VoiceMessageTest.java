package com.quaranix.messenger.android.feature.channel;

import static com.quaranix.messenger.android.ShownViews.openChat;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static com.quaranix.messenger.android.SignIn.waitWithClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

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

import app.attachment.AudioAttachmentLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.quaranix.messenger.android.io.network.FileTransferWorker;

/**
 * A voice message: recorded in the chat box, uploaded through the file transfer and sent with the next message.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceMessageTest {

    private final CoyoApplication application = ApplicationProvider.getApplicationContext();

    @Test
    public void aRecordedVoiceMessageIsUploadedWhenTheRecordingStopsAndGoesWithTheMessageSent() throws Exception {
        // Robolectric's media player decodes nothing: every file it is given lasts twenty seconds
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20_000, 0));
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
        Path recording = Path.of(chat.getViewModel().getSelectedUri().getValue());
        Files.write(recording, new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        String name = recording.getFileName().toString();

        chat.findViewById(R.id.stop_recording_button).performClick();
        waitFor(() -> !transfers().isEmpty());
        WorkManagerTestInitHelper.getTestDriver(application).setAllConstraintsMet(transfers().get(0).getId());
        waitFor(() -> transfers().get(0).getState() == WorkInfo.State.SUCCEEDED);
        assertEquals(WorkInfo.State.SUCCEEDED, transfers().get(0).getState());
        assertEquals(View.GONE, chat.findViewById(R.id.stop_recording_button).getVisibility());
        RecyclerView uploads = chat.findViewById(R.id.reply_list);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return ProgramStart.describe(uploads).contains(name);
        });

        assertTrue(ProgramStart.describe(uploads).contains(name));

        // The message sent shows the recording as a player, ready to play the file this device holds
        chat.findViewById(R.id.send_button).performClick();
        RecyclerView messages = chat.findViewById(R.id.message_list);
        waitWithClock(() -> player(messages, name) != null);
        AudioAttachmentLayout player = player(messages, name);
        waitFor(() -> player.getPlayButton().getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, player.getPlayButton().getVisibility());
        assertEquals("00:20", player.getMessageData().getText().toString());
    }

    /** The player of the file named name shown in view, null while there is none. */
    private static AudioAttachmentLayout player(View view, String name) {
        if (view instanceof AudioAttachmentLayout && name.contentEquals(view.getContentDescription())) {
            return (AudioAttachmentLayout) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AudioAttachmentLayout player = player(((ViewGroup) view).getChildAt(i), name);
                if (player != null) {
                    return player;
                }
            }
        }
        return null;
    }

    private List<WorkInfo> transfers() {
        try {
            return WorkManager.getInstance(application).getWorkInfosForUniqueWork(FileTransferWorker.TAG).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
