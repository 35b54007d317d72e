package poll;

import static com.quaranix.messenger.android.ShownViews.row;
import static com.quaranix.messenger.android.ShownViews.text;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A poll on a homepage: its answers without counts until the user votes, then the counts with the user's vote.
 */
@RunWith(RobolectricTestRunner.class)
public class PollWidgetTest {

    @Test
    public void votingInAPollShowsTheCountsWithTheUsersVote() {
        Activity home = SignIn.home();
        Activity homepage = SignIn.homepage(home, "Team lunch");
        View root = homepage.getWindow().getDecorView();

        waitFor(() -> text(root, "Sushi bar") != null);
        assertNotNull(ProgramStart.describe(root), text(root, "Where shall we go on Friday?"));
        assertEquals(View.GONE, votes(text(root, "Pizza place")).getVisibility());

        row(text(root, "Sushi bar")).performClick();
        waitFor(() -> text(root, "Sushi bar") != null && votes(text(root, "Sushi bar")).getVisibility() == View.VISIBLE);

        assertEquals("1 vote", votes(text(root, "Pizza place")).getText().toString());
        assertEquals("1 vote", votes(text(root, "Sushi bar")).getText().toString());
        assertTrue(row(text(root, "Sushi bar")).isActivated());
        assertFalse(row(text(root, "Pizza place")).isActivated());
    }

    /** The vote count beside an answer. */
    private static TextView votes(TextView answer) {
        return ((View) answer.getParent()).findViewById(R.id.entry_subtitle);
    }
}
