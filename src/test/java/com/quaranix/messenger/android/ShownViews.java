package com.quaranix.messenger.android;

import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quaranix.bocconnect.engage.android.R;

/**
 * Finds views in a screen's view tree as a user sees them, and taps list rows.
 */
public final class ShownViews {

    private ShownViews() {
    }

    /** The shown text view whose text is text, or null. */
    public static TextView text(View view, String text) {
        if (view instanceof TextView shown && text.contentEquals(shown.getText()) && shown.isShown()) {
            return shown;
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row the view is in: the nearest view up the tree that takes taps. */
    public static View row(View view) {
        View row = view;
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * Taps the tab titled title of the feeds that the screen shows (home's first tab, a wall), and returns its list,
     * the view with this id, once it is in place.
     */
    public static RecyclerView feedsTab(Activity home, String title, int listId) {
        TabLayout.Tab[] tab = new TabLayout.Tab[1];
        waitFor(() -> {
            TabLayout tabs = home.findViewById(R.id.feeds_tabs);
            for (int i = 0; tabs != null && i < tabs.getTabCount(); i++) {
                if (title.contentEquals(tabs.getTabAt(i).getText())) {
                    tab[0] = tabs.getTabAt(i);
                }
            }
            return tab[0] != null;
        });
        tab[0].view.performClick();
        waitFor(() -> home.findViewById(listId) != null);
        return home.findViewById(listId);
    }

    /** The row of home's channel list titled title, or null while the list doesn't show it. */
    public static View channelRow(Activity home, String title) {
        RecyclerView list = home.findViewById(R.id.channel_list);
        if (list == null) {
            return null;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.channel_title)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** Opens the chat titled title from home's messages tab. */
    public static Activity openChat(Activity home, String title) {
        home.findViewById(101).performClick();
        waitFor(() -> channelRow(home, title) != null);
        channelRow(home, title).performClick();
        return ProgramStart.follow(shadowOf(home).getNextStartedActivity());
    }

    /** The row of a chat's message list that shows the message text. */
    public static View messageRow(RecyclerView messages, String message) {
        View shown = text(messages, message);
        while (shown.getParent() != messages) {
            shown = (View) shown.getParent();
        }
        return shown;
    }

    /** Writes text into the chat's box and sends it. */
    public static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.message_input)).setText(text);
        chat.findViewById(R.id.send_button).performClick();
    }
}
