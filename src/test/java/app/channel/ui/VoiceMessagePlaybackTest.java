package app.channel.ui;

import static com.quaranix.messenger.android.ShownViews.openChat;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.SignIn;

import app.attachment.AudioAttachmentLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * A voice message in a chat: its file downloaded, then played, paused where it got to and wound on.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceMessagePlaybackTest {

    @Test
    public void aVoiceMessageIsDownloadedThenPlaysPausesAndSeeks() {
        // Robolectric's media player decodes nothing: every file it is given lasts twenty seconds
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20_000, 0));
        Activity home = SignIn.home();
        Activity chat = openChat(home, "Review team");
        RecyclerView messages = chat.findViewById(R.id.message_list);
        waitFor(() -> messages.findViewById(R.id.download_button) != null);
        View download = messages.findViewById(R.id.download_button);
        AudioAttachmentLayout player = (AudioAttachmentLayout) download.getParent().getParent();
        assertEquals(View.GONE, player.getPlayButton().getVisibility());

        download.performClick();
        waitFor(() -> player.getPlayButton().getVisibility() == View.VISIBLE);
        assertEquals("00:20", player.getMessageData().getText().toString());
        assertEquals(20_000, player.getAudioProgress().getMax());

        player.getPlayButton().performClick();
        SignIn.idle();
        assertTrue(player.getMediaPlayer().isPlaying());
        assertEquals(View.VISIBLE, player.getPauseButton().getVisibility());
        assertEquals(View.GONE, player.getPlayButton().getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        player.getPauseButton().performClick();
        SignIn.idle();
        assertFalse(player.getMediaPlayer().isPlaying());
        assertEquals(View.VISIBLE, player.getPlayButton().getVisibility());
        int position = player.getMediaPlayer().getCurrentPosition();
        assertTrue(String.valueOf(position), position >= 5_000 && position < 6_000);
        assertEquals(position, player.getAudioProgress().getProgress());
        assertEquals(String.format("00:%02d", (20_000 - position) / 1000), player.getMessageData().getText().toString());

        player.getAudioProgress().setProgress(15_000);
        shadowOf(player.getAudioProgress()).getOnSeekBarChangeListener().onStopTrackingTouch(player.getAudioProgress());
        SignIn.idle();
        assertEquals(15_000, player.getMediaPlayer().getCurrentPosition());
    }
}
