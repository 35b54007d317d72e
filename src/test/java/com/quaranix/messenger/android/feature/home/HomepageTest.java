package com.quaranix.messenger.android.feature.home;

import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A homepage opened from the home tab: its widgets as the backend has them, or the empty state when it has none.
 */
@RunWith(RobolectricTestRunner.class)
public class HomepageTest {

    @Test
    public void aHomepageShowsItsWidgetsAndOneWithoutWidgetsSaysSo() {
        Activity home = SignIn.home();

        HomepageActivity welcome = open(home, "Welcome to Acme");
        String widgets = ProgramStart.describe(welcome.getWindow().getDecorView());
        assertEquals("Welcome to Acme", ((Toolbar) welcome.findViewById(R.id.toolbar)).getTitle().toString());
        assertTrue(widgets, widgets.contains("\"Good to have you here\""));
        assertTrue(widgets, widgets.contains("\"The canteen is closed on Friday.\""));
        assertEquals(View.GONE, welcome.findViewById(R.id.empty_view).getVisibility());

        HomepageActivity empty = open(home, "IT help");
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty_view).getVisibility());
    }

    /** Taps the homepage on the home tab and waits until its widgets are loaded. */
    private static HomepageActivity open(Activity home, String name) {
        HomepageActivity homepage = (HomepageActivity) SignIn.homepage(home, name);
        waitFor(() -> homepage.findViewById(R.id.recycler_view) instanceof RecyclerView list && list.getChildCount() > 0
                || homepage.findViewById(R.id.empty_view) instanceof View empty && empty.getVisibility() == View.VISIBLE);
        return homepage;
    }
}
