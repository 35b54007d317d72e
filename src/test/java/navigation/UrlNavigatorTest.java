package navigation;

import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.ShownViews;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An intranet link that the app offers (on the launchpad) and that names something with a screen of the app's own:
 * the link opens that screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UrlNavigatorTest {

    @Test
    public void anIntranetLinkToAPageOpensTheAppsOwnPageScreen() {
        Activity launchpad = SignIn.launchpadLink("IT page");

        Intent opened = shadowOf(launchpad).getNextStartedActivity();
        assertEquals(PageSubscriptionDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("e7a1c4d8-9b3f-4ae5-9d86-2c5e7f1b4a29", opened.getStringExtra("pageItemId"));
        View page = ProgramStart.follow(opened).getWindow().getDecorView();
        waitFor(() -> ShownViews.text(page, "IT") != null);
        assertNotNull(ProgramStart.describe(page), ShownViews.text(page, "IT"));
    }
}
