package com.quaranix.messenger.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
}
