package poll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.test.core.app.ApplicationProvider;

import app.widget.WidgetEntryViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import widgetmodel.PollOption;

/**
 * The answers of a poll: when their counts show, what a tap asks for, and which polls take no votes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PollOptionsAdapterTest {

    private final List<String> votes = new ArrayList<>();
    private final OnPollVoteUpdateListener listener =
            (pollId, optionId, selected, position) -> votes.add(pollId + " " + optionId + " " + selected + " " + position);

    private static final List<PollOption> OPTIONS = List.of(new PollOption("a", "Pizza", 2, true),
            new PollOption("b", "Sushi", 1, false));

    @Test
    public void countsShowOnceTheUserVotedAndATapInASingleChoicePollChoosesTheAnswer() {
        PollOptionsAdapter notVoted = adapter(OPTIONS, false, false, false, null);
        assertEquals(View.GONE, bound(notVoted, 1).getBinding().entrySubtitle.getVisibility());

        PollOptionsAdapter voted = adapter(OPTIONS, false, true, false, false);
        WidgetEntryViewHolder pizza = bound(voted, 0);
        assertEquals("2 votes", pizza.getBinding().entrySubtitle.getText().toString());
        assertTrue(pizza.getBinding().getRoot().isActivated());

        pizza.getBinding().getRoot().performClick();
        bound(voted, 1).getBinding().getRoot().performClick();
        assertEquals(List.of("poll a true 7", "poll b true 7"), votes);
    }

    @Test
    public void aTapOnAChosenAnswerOfAMultipleChoicePollTakesTheVoteBack() {
        PollOptionsAdapter multiple = adapter(OPTIONS, false, true, null, true);
        bound(multiple, 0).getBinding().getRoot().performClick();
        bound(multiple, 1).getBinding().getRoot().performClick();
        assertEquals(List.of("poll a false 7", "poll b true 7"), votes);
    }

    @Test
    public void aClosedPollShowsItsCountsAndTakesNoVotes() {
        PollOptionsAdapter closed = adapter(OPTIONS, true, false, false, false);
        WidgetEntryViewHolder sushi = bound(closed, 1);
        assertEquals("1 vote", sushi.getBinding().entrySubtitle.getText().toString());
        assertFalse(sushi.getBinding().getRoot().hasOnClickListeners());
    }

    @Test
    public void moreThanThreeAnswersShowThreeAndARowThatShowsThemAll() {
        List<PollOption> many = List.of(new PollOption("a", "A", 0, false), new PollOption("b", "B", 0, false),
                new PollOption("c", "C", 0, false), new PollOption("d", "D", 0, false), new PollOption("e", "E", 0, false));
        PollOptionsAdapter collapsed = adapter(many, false, false, false, false);
        assertEquals(4, collapsed.getItemCount());
        WidgetEntryViewHolder showAll = bound(collapsed, 3);
        assertEquals("Show all answers", showAll.getBinding().entryTitle.getText().toString());

        showAll.getBinding().getRoot().performClick();
        assertEquals(5, collapsed.getItemCount());
        assertEquals("D", bound(collapsed, 3).getBinding().entryTitle.getText().toString());
        assertTrue(votes.isEmpty());
    }

    private PollOptionsAdapter adapter(List<PollOption> options, boolean closed, boolean voted, Boolean multiple,
            Boolean maxVotes) {
        return new PollOptionsAdapter("poll", options, listener, closed, voted, multiple, maxVotes, 7,
                new MutableLiveData<>(false));
    }

    private static WidgetEntryViewHolder bound(PollOptionsAdapter adapter, int position) {
        FrameLayout parent = new FrameLayout(ApplicationProvider.getApplicationContext());
        WidgetEntryViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }
}
