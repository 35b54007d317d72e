/*
 * Click listener that opens a news entry: whatever kind it was built with, a click asks the
 * fragment's navigator to navigate to the stored item.
 */
package app.news;

import android.view.View;

import model.NewsEntry;
import navigation.SearchHost;

public final class MoreOptionClickListener implements View.OnClickListener {
    /**
     * Both branches of onClick do the same thing, so this value does not change the outcome.
     */
    public final int kind;
    public final NewsFragment fragment;
    public final NewsEntry item;

    public MoreOptionClickListener(NewsFragment fragment, NewsEntry item, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        NewsEntry item = this.item;
        SearchHost host = this.fragment;
        switch (kind) {
            case 0: {
                int i = NewsFragment.STATE;
                // Uses the entry captured at construction, so every click opens the same item.
                host.getNavigator().navigateToItem(item);
                break;
            }
            default: {
                int i2 = NewsFragment.STATE;
                host.getNavigator().navigateToItem(item);
                break;
            }
        }
    }
}
