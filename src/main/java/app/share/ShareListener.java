package app.share;

import options.MoreOptionItem;

/**
 * Shares a link to an item with other apps.
 */
public interface ShareListener {
    void onShareLink(MoreOptionItem moreOptionItem);
}
