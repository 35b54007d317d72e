package app.widget;

import static com.quaranix.messenger.android.ShownViews.text;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A plugin widget's page talking to the app through its "Android" bridge: the plugin asks for a height and for its
 * start, and the app sizes the widget and hands the backend's token to the plugin's frame.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginWidgetTest {

    private static final String ISSUER = "https://plugins.acme.example";

    @Test
    public void aPluginSetsItsHeightAndGetsItsTokenThroughTheBridge() {
        Activity home = SignIn.home();
        Activity homepage = SignIn.homepage(home, "Welcome to Acme");
        View root = homepage.getWindow().getDecorView();
        waitFor(() -> text(root, "Good to have you here") != null);
        WebView webView = ContentWidgetTest.holder(homepage.findViewById(R.id.recycler_view), 8)
                .findViewById(R.id.web_view);
        PluginJavascriptBridge bridge = (PluginJavascriptBridge) shadowOf(webView).getJavascriptInterface("Android");

        // A message with the plugin's issuer from a frame of another origin is not the plugin's
        bridge.receiveMessage("{\"iss\":\"" + ISSUER + "\",\"sub\":\"setHeight\",\"height\":500}", "https://other.example");
        SignIn.idle();
        assertTrue(webView.getLayoutParams().height != (int) (500 * Resources.getSystem().getDisplayMetrics().density));

        bridge.receiveMessage("{\"iss\":\"" + ISSUER + "\",\"sub\":\"setHeight\",\"height\":300}", ISSUER);
        int expected = (int) (300 * Resources.getSystem().getDisplayMetrics().density);
        waitFor(() -> webView.getLayoutParams().height == expected);

        bridge.receiveMessage("{\"iss\":\"" + ISSUER + "\",\"sub\":\"init\",\"jti\":\"first\"}", ISSUER);
        waitFor(() -> shadowOf(webView).getLastEvaluatedJavascript() != null);
        String posted = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(posted, posted.startsWith("window.postMessage("));
        assertTrue(posted, posted.contains("room-finder.9f3c6e8a-5b2d-4cd7-8a16-4d8f5b3c7e92."));
        assertTrue(posted, posted.contains("plugins.acme.example"));
    }
}
