package com.quaranix.messenger.android.feature.settings;

import static com.quaranix.messenger.android.SignIn.idle;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The content language, picked on its screen from settings.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Test
    public void thePickedContentLanguageIsMarkedAndKeptForTheNextStart() {
        Intent opened = SignIn.fromMenu(R.id.support_item);
        Activity settings = Robolectric.buildActivity(SettingsActivity.class, opened).setup().get();
        idle();
        settings.findViewById(R.id.content_language).performClick();
        idle();
        Intent languages = shadowOf(settings).getNextStartedActivity();

        Activity picker = open(languages);
        assertEquals("English", selected(picker));
        row(picker, "Deutsch").performClick();
        idle();
        assertEquals("Deutsch", selected(picker));
        // The network's texts are loaded again in the picked language.
        waitFor(() -> picker.getTitle().toString().equals("Inhaltssprache"));

        // The screen opened again, as after a restart, reads the stored choice.
        picker.finish();
        assertEquals("Deutsch", selected(open(languages)));
    }

    private static Activity open(Intent intent) {
        Activity picker = Robolectric.buildActivity(LanguageActivity.class, intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        return picker;
    }

    private static View row(Activity picker, String name) {
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.language_name)).getText().toString().equals(name)) return row;
        }
        throw new AssertionError("No row " + name);
    }

    /** The name of the language with the checkmark. */
    private static String selected(Activity picker) {
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        String selected = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.checkmark).getVisibility() == View.VISIBLE) {
                assertEquals(null, selected);
                selected = ((TextView) row.findViewById(R.id.language_name)).getText().toString();
            }
        }
        return selected;
    }
}
