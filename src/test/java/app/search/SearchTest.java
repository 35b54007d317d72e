package app.search;

import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.messenger.android.feature.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The page and community search, opened from the toolbars of the pages and communities screens, with its filter
 * screen, as the signed-in user uses it.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    // The seeded page "Roe Street office"
    private static final String OFFICE_PAGE_ID = "3c8e5a1f-7d2b-4e9c-a6f4-8b1d3e5c7a92";

    // The seeded community "Roe Street runners"
    private static final String RUNNERS_COMMUNITY_ID = "b5d1f8c3-2a6e-4b9d-8f47-7e3c9a2d5b16";

    @Test
    public void pagesAreFoundNarrowedToAChosenCategoryAndOpened() {
        Activity pages = ProgramStart.follow(SignIn.fromMenu(R.id.pages_item));
        pages.findViewById(R.id.btn_right).performClick();
        Activity search = ProgramStart.follow(shadowOf(pages).getNextStartedActivity());
        assertTrue(search instanceof SearchActivity);

        ((EditText) search.findViewById(R.id.search_input)).setText("roe");
        waitFor(() -> rows(results(search)).size() == 2);
        assertEquals(List.of("Roe Street office", "Roe Street canteen"), rows(results(search)));

        search.findViewById(R.id.filter_button).performClick();
        waitFor(() -> rows(search.findViewById(R.id.filters_list)).contains("Offices"));
        RecyclerView filters = search.findViewById(R.id.filters_list);
        assertEquals(List.of(search.getString(R.string.shared_all), "Offices", "Food and drink"), rows(filters));
        row(filters, "Offices").performClick();
        waitFor(() -> search.findViewById(R.id.menuApplyFilters) != null);
        search.findViewById(R.id.menuApplyFilters).performClick();

        waitFor(() -> search.findViewById(R.id.search_recycler_view) != null && rows(results(search)).size() == 1);
        assertEquals(List.of("Roe Street office"), rows(results(search)));
        assertEquals(List.of("Offices"), rows(search.findViewById(R.id.filters_list)));

        row(results(search), "Roe Street office").performClick();
        waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        assertTrue(shadowOf(search).getNextStartedActivity().toUri(0).contains("pages/" + OFFICE_PAGE_ID));
    }

    @Test
    public void communitiesAreSearchedFromTheCommunitiesScreen() {
        Activity communities = ProgramStart.follow(SignIn.fromMenu(R.id.communities_item));
        communities.findViewById(R.id.btn_right).performClick();
        Activity search = ProgramStart.follow(shadowOf(communities).getNextStartedActivity());

        ((EditText) search.findViewById(R.id.search_input)).setText("roe");
        waitFor(() -> rows(results(search)).size() == 1);
        assertEquals(List.of("Roe Street runners"), rows(results(search)));
        row(results(search), "Roe Street runners").performClick();
        waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        assertTrue(shadowOf(search).getNextStartedActivity().toUri(0).contains(RUNNERS_COMMUNITY_ID));
    }

    @Test
    public void aTermThatMatchesNoPageShowsTheNoResultState() {
        Activity pages = ProgramStart.follow(SignIn.fromMenu(R.id.pages_item));
        pages.findViewById(R.id.btn_right).performClick();
        Activity search = ProgramStart.follow(shadowOf(pages).getNextStartedActivity());
        TextView noResult = search.findViewById(R.id.search_no_result_state);

        ((EditText) search.findViewById(R.id.search_input)).setText("roe");
        waitFor(() -> rows(results(search)).size() == 2);
        assertEquals(View.GONE, noResult.getVisibility());

        ((EditText) search.findViewById(R.id.search_input)).setText("quarterly forecast");
        waitFor(() -> noResult.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, results(search).getVisibility());
        assertEquals("Your search did not match any results.", noResult.getText().toString());
    }

    private static RecyclerView results(Activity search) {
        return search.findViewById(R.id.search_recycler_view);
    }

    /** The text of each row the list shows, top to bottom. */
    private static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i)));
        }
        return rows;
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(text(list.getChildAt(i)))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("No row " + text + " in " + rows(list));
    }

    /** A result's title, or the name of a filter. */
    private static String text(View row) {
        TextView title = row.findViewById(R.id.title);
        return (title != null ? title : (TextView) row.findViewById(R.id.filter_name)).getText().toString();
    }
}
