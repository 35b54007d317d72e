package app.globalsearch;

import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.messenger.android.feature.globalsearch.GlobalSearchActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home.HomeTab;

/**
 * Global search, as the signed-in user reaches it from home's search tab.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalSearchTest {

    // The seeded page "Roe Street office"
    private static final String OFFICE_PAGE_ID = "3c8e5a1f-7d2b-4e9c-a6f4-8b1d3e5c7a92";

    @Test
    public void hitsAreGroupedByTypeFilteringToPagesListsThemUnderTheirCountAndAHitOpens() {
        Activity search = openSearch();
        RecyclerView results = search.findViewById(R.id.searchRecyclerView);

        type(search, "roe");
        waitFor(() -> rows(results).contains("Roe Street runners"));
        // John Roe matches too, but the global search has no section for colleagues
        List<String> pagesAndCommunities = List.of("Pages", "Roe Street office", "Roe Street canteen", "Show all",
                "Communities", "Roe Street runners", "Show all");
        assertTrue(rows(results).toString(), Collections.indexOfSubList(rows(results), pagesAndCommunities) >= 0);

        chip(search, "Pages").performClick();
        waitFor(() -> rows(results).equals(List.of("2 results", "Roe Street office", "Roe Street canteen")));

        row(results, "Roe Street office").performClick();
        waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        assertTrue(shadowOf(search).getNextStartedActivity().toUri(0).contains("pages/" + OFFICE_PAGE_ID));
    }

    @Test
    public void showAllUnderAGroupNarrowsTheSearchToItsType() {
        Activity search = openSearch();
        RecyclerView results = search.findViewById(R.id.searchRecyclerView);

        type(search, "roe");
        waitFor(() -> rows(results).contains("Roe Street runners"));
        // The footer under the community
        results.getChildAt(rows(results).indexOf("Roe Street runners") + 1).performClick();

        waitFor(() -> rows(results).equals(List.of("1 result", "Roe Street runners")));
        assertTrue(chip(search, "Communities").isChecked());
        assertFalse(chip(search, "Everything").isChecked());
    }

    @Test
    public void aTermThatMatchesNothingShowsThatItDidNotMatch() {
        Activity search = openSearch();
        RecyclerView results = search.findViewById(R.id.searchRecyclerView);
        TextView hint = search.findViewById(R.id.suggestions_hint);
        assertEquals(View.GONE, hint.getVisibility());

        type(search, "roe");
        waitFor(() -> !rows(results).isEmpty());
        type(search, "quarterly forecast");
        waitFor(() -> hint.getVisibility() == View.VISIBLE);

        assertEquals(List.of(), rows(results));
        assertEquals(View.VISIBLE, search.findViewById(R.id.empty_state_layout).getVisibility());
        assertEquals("Your search did not match any results.", hint.getText().toString());
    }

    /** Signs in, opens home's search tab and taps its search field, which opens the search screen. */
    private static Activity openSearch() {
        Activity home = SignIn.home();
        home.findViewById(HomeTab.SEARCH.menuItemId).performClick();
        waitFor(() -> home.findViewById(R.id.search_input) != null);
        home.findViewById(R.id.search_input).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Activity search = ProgramStart.follow(shadowOf(home).getNextStartedActivity());
        assertTrue(search instanceof GlobalSearchActivity);
        return search;
    }

    /** The filter chip of the type with this title. */
    private static Chip chip(Activity search, String title) {
        ChipGroup chips = search.findViewById(R.id.search_type_chip_group);
        for (int i = 0; i < chips.getChildCount(); i++) {
            if (title.equals(((Chip) chips.getChildAt(i)).getText().toString())) {
                return (Chip) chips.getChildAt(i);
            }
        }
        throw new AssertionError("No chip " + title);
    }

    private static void type(Activity search, String term) {
        ((EditText) search.findViewById(R.id.search_input)).setText(term);
    }

    /** The text of each row the list shows, top to bottom. */
    private static List<String> rows(RecyclerView results) {
        results.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 480, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < results.getChildCount(); i++) {
            rows.add(text(results.getChildAt(i)));
        }
        return rows;
    }

    private static View row(RecyclerView results, String text) {
        for (int i = 0; i < results.getChildCount(); i++) {
            if (text.equals(text(results.getChildAt(i)))) {
                return results.getChildAt(i);
            }
        }
        throw new AssertionError("No row " + text + " in " + rows(results));
    }

    /** A result's title, or the text of a section's title or footer. */
    private static String text(View row) {
        TextView title = row.findViewById(R.id.title);
        return title != null ? title.getText().toString() : ((TextView) row).getText().toString();
    }
}
