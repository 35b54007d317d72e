package app.news;

import static com.quaranix.messenger.android.SignIn.waitFor;
import static com.quaranix.messenger.android.SignIn.waitWithClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.os.Bundle;
import android.widget.Button;

import androidx.media3.session.MediaController;
import androidx.media3.session.SessionResult;

import com.google.common.util.concurrent.ListenableFuture;
import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.feature.home.news.MediaPlaybackService;

import app.service.MediaPlaybackServiceStarter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The spoken version of a blog article, played by the playback service.
 */
@RunWith(RobolectricTestRunner.class)
public class PodcastTest {

    @Test
    public void theArticlesAudioPlaysWithItsNotificationPausesAndRewinds() throws Exception {
        Activity article = NewsTest.openWelcomeArticle();
        Button podcast = article.findViewById(R.id.articlePodcast);
        String listen = article.getString(R.string.article_podcast_listen);
        String pause = article.getString(R.string.article_podcast_pause);
        waitFor(podcast::isShown);
        assertEquals(listen, podcast.getText().toString());

        // The button says what it does next, as the player reports playing or not. The player's thread schedules
        // its work by the clock, so the clock moves while it starts and stops.
        podcast.performClick();
        waitWithClock(() -> podcast.getText().toString().equals(pause));
        assertEquals(pause, podcast.getText().toString());

        // While it plays, the service shows its notification
        NotificationManager notifications = article.getSystemService(NotificationManager.class);
        waitFor(() -> shadowOf(notifications).getNotification(45881) != null);
        assertNotNull(shadowOf(notifications).getNotification(45881));

        podcast.performClick();
        waitWithClock(() -> podcast.getText().toString().equals(listen));
        assertEquals(listen, podcast.getText().toString());

        // The session's rewind button, as a controller such as the notification sends it, goes ten seconds back
        MediaPlaybackService service = shadowOf(article.getApplication()).getBoundServiceConnections().stream()
                .filter(MediaPlaybackServiceStarter.class::isInstance)
                .map(connection -> ((MediaPlaybackServiceStarter) connection).service)
                .findFirst().orElseThrow();
        ListenableFuture<MediaController> connecting =
                new MediaController.Builder(article, service.mediaSession.getToken()).buildAsync();
        waitFor(connecting::isDone);
        long before = service.player.getCurrentPosition();
        ListenableFuture<SessionResult> rewound =
                connecting.get().sendCustomCommand(CustomPlayerCommand.REWIND.commandButton.sessionCommand, Bundle.EMPTY);
        waitFor(rewound::isDone);
        assertEquals(Math.max(before - 10000, 0), service.player.getCurrentPosition(), 50);
    }
}
