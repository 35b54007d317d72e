package app.timeline.ui;

import options.MoreOptionItem;

/**
 * The share option of a timeline row: shares the item into another timeline.
 */
public interface OnClickShareListener {
    void onShareOptionSelected(MoreOptionItem moreOptionItem);
}
