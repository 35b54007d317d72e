/*
 * Sets the detail screen toolbar title to the received string. The title view is searched from the
 * root of the given view's hierarchy, so any view inside the screen can be passed. Both case
 * indexes behave the same. The only difference is which fragment's constant each case reads, and
 * neither uses it.
 */
package app.timeline.details;

import android.view.View;
import android.widget.TextView;

import com.quaranix.bocconnect.engage.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToolbarTitleSetter implements Function1 {
    public final int caseIndex;
    public final View view;

    public ToolbarTitleSetter(View view, int caseIndex) {
        this.caseIndex = caseIndex;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int index = this.caseIndex;
        View view = this.view;
        switch (index) {
            case 0:
                String title = (String) obj;
                int postState = TimelineDetailsPostFragment.INITIAL_STATE;
                // Searching from the root view reaches the toolbar even when the given view is
                // deep inside a sibling layout.
                TextView textView = (TextView) view.getRootView().findViewById(R.id.detail_screen_toolbar_title);
                // A hierarchy without the title view leaves the title unchanged instead of
                // throwing.
                if (textView != null) {
                    textView.setText(title);
                }
                break;
            default:
                String title2 = (String) obj;
                int contentFlags = TimelineDetailsContentFragment.NO_FLAGS2;
                TextView textView2 = (TextView) view.getRootView().findViewById(R.id.detail_screen_toolbar_title);
                if (textView2 != null) {
                    textView2.setText(title2);
                }
                break;
        }
        return unit;
    }
}
