package app.timeline.ui;

import options.MoreOptionItem;

/**
 * The moderation options of a timeline row: hiding the item from the user's feed and reporting it.
 */
public interface ReactionsCallbacks {
    void onHideItem(MoreOptionItem moreOptionItem);

    void onReportItem(MoreOptionItem moreOptionItem);
}
