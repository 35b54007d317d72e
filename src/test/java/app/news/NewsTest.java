package app.news;

import static com.quaranix.messenger.android.ShownViews.feedsTab;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.test.core.app.ApplicationProvider;

import app.di.AppComponent;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.messenger.android.feature.home.news.BlogArticlesActivity;
import com.quaranix.messenger.android.io.persistence.CoyoDatabase;

import org.json.JSONArray;

import java.text.DateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import dagger.hilt.internal.GeneratedComponentManager;

import news.NewsItem;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The news: the list of the user's blog articles and an article's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    private static final String WELCOME_ARTICLE = "6e3a9d1b-7c4f-4a28-b5e0-9f1d2c8a4e63";

    @Test
    public void theArticleANotificationIsAboutShowsItsTextSharesItsLinkAndTakesAComment() {
        Activity article = openWelcomeArticle();
        TextView title = article.findViewById(R.id.articleTitle);
        assertEquals("Welcome to Acme", title.getText().toString());
        assertEquals("IT", ((TextView) article.findViewById(R.id.articleSender)).getText().toString());
        assertTrue(((TextView) article.findViewById(R.id.articleContent)).getText().toString().startsWith("Good to have you here."));

        article.findViewById(R.id.articleMoreOptions).performClick();
        PopupMenu options = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(article.getString(R.string.article_share_link), options.getMenu().getItem(0).getTitle().toString());
        options.getMenu().performIdentifierAction(options.getMenu().getItem(0).getItemId(), 0);
        Intent chooser = shadowOf(article).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://acme.workspace.example/page/e7a1c4d8-9b3f-4ae5-9d86-2c5e7f1b4a29/apps/blog/news/view/" + WELCOME_ARTICLE,
                share.getStringExtra(Intent.EXTRA_TEXT));

        // The user writes the article's first comment in its comments sheet
        RecyclerView comments = article.findViewById(R.id.comments_list);
        ((EditText) article.findViewById(R.id.message_input_view)).setText("Glad to be here.");
        View send = article.findViewById(R.id.sendButton);
        waitFor(send::isEnabled);
        send.performClick();
        waitFor(() -> comments.getChildCount() == 1);
        assertEquals("Glad to be here.", ((TextView) comments.getChildAt(0).findViewById(R.id.comment_message)).getText().toString());
    }

    @Test
    public void theNewsListLoadsTwelveArticlesAPageNewestFirstShowsTheirSendersAndOpensOne() {
        FragmentActivity home = (FragmentActivity) SignIn.home();
        RecyclerView list = feedsTab(home, "News", R.id.news_fragment_recycler);
        // The end of the first page, loaded with it, fetches the second: the page size is the rule. A page that arrives
        // moves the list to its end, so its rows are looked at once both pages are there.
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        assertEquals(12, ((PagedListAdapter<?, ?>) list.getAdapter()).getCurrentList().getConfig().pageSize);
        assertEquals("New laptops for the IT team", title(list, 0));
        // A row shows the article's sender, teaser and, as the sender has no avatar, the sender's initial
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("IT", ((TextView) row.findViewById(R.id.page_name)).getText().toString());
        assertEquals("The new laptops arrive next week.", ((TextView) row.findViewById(R.id.teaser)).getText().toString());
        TextView initial = row.findViewById(R.id.page_avatar_replacement_initial);
        assertEquals(View.VISIBLE, initial.getVisibility());
        assertEquals("I", initial.getText().toString());
        // and when it was published, as people write dates
        assertEquals(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(1765900000000L)),
                ((TextView) row.findViewById(R.id.date)).getText().toString());

        // The second page holds the two oldest articles.
        assertEquals("Welcome to Acme", title(list, 13));

        list.findViewHolderForAdapterPosition(13).itemView.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(BlogArticlesActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(WELCOME_ARTICLE, ((NewsItem) opened.getSerializableExtra("newsItem")).getId());
    }

    @Test
    public void leavingAnArticleRemembersHowFarItWasReadAndReportsHowLongItWasLookedAt() throws Exception {
        FragmentActivity home = (FragmentActivity) SignIn.home();
        RecyclerView list = feedsTab(home, "News", R.id.news_fragment_recycler);
        waitFor(() -> list.getAdapter().getItemCount() >= 12);
        list.scrollToPosition(11);
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        assertEquals("Welcome to Acme", title(list, 13));
        list.findViewHolderForAdapterPosition(13).itemView.performClick();
        long opened = System.currentTimeMillis();
        Activity article = ProgramStart.follow(shadowOf(home).getNextStartedActivity());
        TextView title = article.findViewById(R.id.articleTitle);
        waitFor(() -> title.getText().length() > 0);

        NestedScrollView scroll = article.findViewById(R.id.articleScroll);
        waitFor(() -> scroll.getChildAt(0).getHeight() > scroll.getHeight());
        scroll.fullScroll(View.FOCUS_DOWN);
        int position = scroll.getScrollY();
        assertTrue(position > 0);
        ProgramStart.background();

        AppComponent component = (AppComponent) ((GeneratedComponentManager<?>) ApplicationProvider.getApplicationContext()).generatedComponent();
        SupportSQLiteDatabase database = ((CoyoDatabase) component.databaseProvider.get()).getOpenHelper().getReadableDatabase();
        waitFor(() -> readPosition(database) == position);
        assertEquals(position, readPosition(database));

        OkHttpClient client = (OkHttpClient) component.httpClientProvider.get();
        Request views = new Request.Builder().url(AppComponent.API_BASE_URL + "analytics/events?targetId=" + WELCOME_ARTICLE).build();
        JSONArray[] recorded = {new JSONArray()};
        waitFor(() -> {
            try (Response response = client.newCall(views).execute()) {
                recorded[0] = new JSONArray(response.body().string());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return recorded[0].length() > 0;
        });
        assertEquals(1, recorded[0].length());
        long start = recorded[0].getJSONObject(0).getLong("start");
        assertTrue(start >= opened && start <= recorded[0].getJSONObject(0).getLong("end"));
    }

    /** How far the user read the welcome article, as the news table keeps it; -1 while it holds no row of it. */
    private static int readPosition(SupportSQLiteDatabase database) {
        try (Cursor row = database.query("SELECT readPosition FROM news WHERE id = ?", new Object[] {WELCOME_ARTICLE})) {
            return row.moveToFirst() ? row.getInt(0) : -1;
        }
    }

    private static String title(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // The list lays its rows out in a frame: the screen's clock runs on while waiting
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title)).getText().toString();
    }

    /** Signs in and opens the article that the notification about a new article is about. */
    static Activity openWelcomeArticle() {
        Activity article = SignIn.notification(2);
        assertTrue(article instanceof BlogArticlesActivity);
        TextView title = article.findViewById(R.id.articleTitle);
        waitFor(() -> title.getText().length() > 0);
        return article;
    }
}
