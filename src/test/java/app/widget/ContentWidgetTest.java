package app.widget;

import static com.quaranix.messenger.android.ShownViews.row;
import static com.quaranix.messenger.android.ShownViews.text;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

import web.WebActivity;

/**
 * A homepage's button, link, image, iframe, plugin and teaser widgets: what each shows, and where a tap on the button,
 * link, image and teaser leads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentWidgetTest {

    @Test
    public void aHomepageShowsItsButtonLinkImageWebAndTeaserWidgets() {
        Activity home = SignIn.home();
        Activity homepage = SignIn.homepage(home, "Welcome to Acme");
        View root = homepage.getWindow().getDecorView();
        waitFor(() -> text(root, "Good to have you here") != null);
        RecyclerView widgets = homepage.findViewById(R.id.recycler_view);

        text(holder(widgets, 4), "Book a room").performClick();
        Intent opened = shadowOf(homepage).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://rooms.acme.example/book", opened.getDataString());

        View link = holder(widgets, 5);
        assertTrue(text(link, "Holidays, expenses and travel.") != null);
        row(text(link, "Staff handbook")).performClick();
        assertEquals("https://handbook.acme.example", webPage(homepage));

        ImageView image = holder(widgets, 6).findViewById(R.id.image);
        waitFor(() -> shown(image) instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) shown(image)).getBitmap();
        assertEquals(0xFF000000 | ("9f3c6a2e-1b7d-4a58-8e94-3c5b7d1f9e26".hashCode() & 0xFFFFFF),
                bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
        holder(widgets, 6).findViewById(R.id.container).performClick();
        assertEquals("https://network.acme.example/map", webPage(homepage));

        String iframe = loaded(holder(widgets, 7)).data;
        assertTrue(iframe, iframe.contains("height=\"120px\" src=\"https://status.acme.example/board\""));

        ShadowWebView.LoadDataWithBaseURL plugin = loaded(holder(widgets, 8));
        assertEquals("https://plugins.acme.example", plugin.baseUrl);
        assertTrue(plugin.data, plugin.data.contains(
                "src=\"https://plugins.acme.example/room-finder/?iss=https%3A%2F%2Fplugins.acme.example&entry=src\""));

        View teaser = holder(widgets, 9);
        waitFor(() -> text(teaser, "Summer party on the roof") != null);
        row(text(teaser, "Summer party on the roof")).performClick();
        Intent party = shadowOf(homepage).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, party.getAction());
        assertEquals("https", party.getData().getScheme());
        assertEquals("/events/summer-party", party.getData().getPath());
    }

    /** The row of the widget at position, scrolled into view. */
    static View holder(RecyclerView widgets, int position) {
        widgets.scrollToPosition(position);
        waitFor(() -> widgets.findViewHolderForAdapterPosition(position) != null);
        return widgets.findViewHolderForAdapterPosition(position).itemView;
    }

    /** What the web view of a web widget's row was given to show. */
    static ShadowWebView.LoadDataWithBaseURL loaded(View row) {
        WebView webView = row.findViewById(R.id.web_view);
        return shadowOf(webView).getLastLoadDataWithBaseURL();
    }

    /** The URL of the web view screen the homepage opened last. */
    private static String webPage(Activity homepage) {
        Intent opened = shadowOf(homepage).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        return opened.getStringExtra("url");
    }

    /** The image the view shows once its fade-in is over. */
    private static Drawable shown(ImageView view) {
        Drawable drawable = view.getDrawable();
        if (drawable instanceof TransitionDrawable transition) {
            return transition.getDrawable(transition.getNumberOfLayers() - 1);
        }
        return drawable;
    }
}
