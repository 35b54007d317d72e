/*
 * On click, asks the story header view to show the stored items with the stored swap flag. Both
 * type branches make the same call, so the type does not change what a click does.
 */
package app.attachment;

import android.view.View;

import com.quaranix.messenger.android.views.StoryHeaderView;

import java.util.ArrayList;
import java.util.List;

public final class StoryHeaderClickListener implements View.OnClickListener {
    public final int type;
    public final StoryHeaderView headerView;
    public final boolean swap;
    public final List items;

    public StoryHeaderClickListener(StoryHeaderView storyHeaderView, boolean swap, ArrayList items, int type) {
        this.type = type;
        this.headerView = storyHeaderView;
        this.swap = swap;
        // The list is kept by reference, so any change made to it before the click is what
        // showItems receives.
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int none = StoryHeaderView.NONE;
                this.headerView.showItems(this.items, this.swap);
                return;
            default:
                int none2 = StoryHeaderView.NONE;
                this.headerView.showItems(this.items, this.swap);
                return;
        }
    }
}
