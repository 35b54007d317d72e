package app.news;

import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Button;

import com.quaranix.bocconnect.engage.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The spoken version of a blog article, played by the playback service.
 */
@RunWith(RobolectricTestRunner.class)
public class PodcastTest {

    @Test
    public void theArticlesAudioPlaysAndPauses() {
        Activity article = NewsTest.openWelcomeArticle();
        Button podcast = article.findViewById(R.id.articlePodcast);
        String listen = article.getString(R.string.article_podcast_listen);
        String pause = article.getString(R.string.article_podcast_pause);
        waitFor(podcast::isShown);
        assertEquals(listen, podcast.getText().toString());

        // The button says what it does next, as the player reports playing or not
        podcast.performClick();
        waitFor(() -> podcast.getText().toString().equals(pause));
        assertEquals(pause, podcast.getText().toString());

        podcast.performClick();
        waitFor(() -> podcast.getText().toString().equals(listen));
        assertEquals(listen, podcast.getText().toString());
    }
}
