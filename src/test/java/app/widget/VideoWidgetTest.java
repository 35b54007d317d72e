package app.widget;

import static com.quaranix.messenger.android.ShownViews.text;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A video on a homepage: its title and caption, and a tap on its picture plays the video.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoWidgetTest {

    @Test
    public void tappingAVideoWidgetPlaysItsVideo() {
        Activity home = SignIn.home();
        Activity homepage = SignIn.homepage(home, "Team lunch");
        View root = homepage.getWindow().getDecorView();
        waitFor(() -> text(root, "Where shall we go on Friday?") != null);
        RecyclerView widgets = homepage.findViewById(R.id.recycler_view);
        widgets.scrollToPosition(widgets.getAdapter().getItemCount() - 1);
        waitFor(() -> text(root, "Lunch at the lake") != null);

        View video = (View) text(root, "Lunch at the lake").getParent();
        assertEquals("Last summer's team lunch", ((TextView) video.findViewById(R.id.subtitle)).getText().toString());
        video.findViewById(R.id.thumbnail).performClick();

        Intent played = shadowOf(homepage).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, played.getAction());
        assertEquals("video/*", played.getType());
        assertEquals("Last summer's team lunch", played.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("/files/team-lunch.mp4", played.getData().getPath());
    }
}
