package app.timeline.ui;

import options.MoreOptionItem;

/**
 * Receives the option item picked in the timeline bottom sheet. ActionClickListener calls exactly
 * one of these per click, always with a non-null item.
 */
public interface TimelineItemActionCallback {
    void onCopy(MoreOptionItem item);

    void onDelete(MoreOptionItem item);

    void onReport(MoreOptionItem item);

    void onEdit(MoreOptionItem item);

    /** The bottom sheet's pin option: keeps the item at the top of its timeline. */
    void pinToTop(MoreOptionItem item);

    void share(MoreOptionItem item);
}
