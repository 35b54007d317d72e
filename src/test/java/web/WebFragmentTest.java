package web;

import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.test.core.app.ApplicationProvider;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.messenger.android.feature.events.EventDetailActivity;
import com.quaranix.messenger.android.feature.home.news.BlogArticlesActivity;

import news.NewsItem;
import storage.SharedPrefsStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An intranet link without a screen of the app's own opens in the app's web view, signed in; the page's links and
 * messages come back to the app.
 */
@RunWith(RobolectricTestRunner.class)
public class WebFragmentTest {

    private static final String LUNCH_ORDER = "https://acme.workspace.example/pages/roe-street-canteen/apps/forms/lunch-order";

    @Test
    public void anIntranetLinkWithoutAScreenOfItsOwnLoadsInTheWebViewWithTheSession() {
        Activity page = lunchOrderPage();
        WebView webView = page.findViewById(R.id.web_view);

        assertEquals(LUNCH_ORDER, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        String cookies = CookieManager.getInstance().getCookie(LUNCH_ORDER);
        assertTrue(String.valueOf(cookies), cookies != null && cookies.contains("COYOSESSION="));
    }

    @Test
    public void theWebAppShowingABlogArticleOpensItOnTheAppsArticleScreen() throws Exception {
        Activity page = lunchOrderPage();
        WebView webView = page.findViewById(R.id.web_view);
        WebAppBridge bridge = (WebAppBridge) shadowOf(webView).getJavascriptInterface("AndroidJavascriptBridge");
        // The page's messages come in on a thread of the WebView's own.
        Thread message = new Thread(() -> {
            try {
                bridge.postMessage("{\"type\":\"stateChange\",\"name\":\"main.page.show.apps.blog.list.view\",\"path\":\"/pages/it/apps/blog/news/view/222dea63-7b4f-5e22-ab07-55783f46d2f3\","
                        + "\"params\":{\"id\":\"222dea63-7b4f-5e22-ab07-55783f46d2f3\",\"idOrSlug\":\"it\",\"appIdOrSlug\":\"news\"}}");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        message.start();
        message.join();
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);

        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(BlogArticlesActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("222dea63-7b4f-5e22-ab07-55783f46d2f3", ((NewsItem) opened.getSerializableExtra("newsItem")).getId());
    }

    /**
     * The page's links go through the app's routing when the network signs in through its providers, as the
     * sign-in leaves noted; otherwise the web view follows them itself.
     */
    @Test
    public void linksTappedOnThePageOpenTheAppsScreensTheirDownloadsAndMail() {
        Activity page = lunchOrderPage();
        WebView webView = page.findViewById(R.id.web_view);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        assertFalse(client.shouldOverrideUrlLoading(webView, tapped("https://acme.workspace.example/events/summer-party")));

        new SharedPrefsStorage(page).setEnabled(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, tapped("https://acme.workspace.example/events/summer-party")));
        Intent event = shadowOf(page).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), event.getComponent().getClassName());
        assertEquals("summer-party", event.getStringExtra("eventId"));

        assertTrue(client.shouldOverrideUrlLoading(webView, tapped("https://acme.workspace.example/files/menu/lunch-menu.pdf")));
        DownloadManager downloads = (DownloadManager) page.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(Uri.parse("https://acme.workspace.example/files/menu/lunch-menu.pdf"), shadowOf(shadowOf(downloads).getRequest(0)).getUri());

        assertTrue(client.shouldOverrideUrlLoading(webView, tapped("mailto:canteen@acme.example")));
        Intent mail = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:canteen@acme.example", mail.getDataString());
    }

    @Test
    public void aFileInputOnThePageOpensThePickerAndTheFilePickedGoesToThePage() {
        Activity page = lunchOrderPage();
        WebView webView = page.findViewById(R.id.web_view);
        Uri[][] answer = new Uri[1][];
        WebChromeClient.FileChooserParams fileInput = new WebChromeClient.FileChooserParams() {
            @Override
            public int getMode() {
                return MODE_OPEN;
            }

            @Override
            public String[] getAcceptTypes() {
                return new String[] {"application/pdf"};
            }

            @Override
            public boolean isCaptureEnabled() {
                return false;
            }

            @Override
            public CharSequence getTitle() {
                return null;
            }

            @Override
            public String getFilenameHint() {
                return null;
            }

            @Override
            public Intent createIntent() {
                return new Intent(Intent.ACTION_GET_CONTENT).setType("application/pdf");
            }
        };

        assertTrue(shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, uris -> answer[0] = uris, fileInput));
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri order = Uri.parse("content://com.android.providers.downloads.documents/document/lunch-order.pdf");
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(order));
        assertArrayEquals(new Uri[] {order}, answer[0]);
    }

    /** Signs in, opens the launchpad from home and taps its lunch order link; returns the screen it opens. */
    private static Activity lunchOrderPage() {
        Activity launchpad = SignIn.launchpadLink("Lunch order");
        Intent opened = shadowOf(launchpad).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        return ProgramStart.follow(opened);
    }

    private static WebResourceRequest tapped(String url) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        };
    }
}
