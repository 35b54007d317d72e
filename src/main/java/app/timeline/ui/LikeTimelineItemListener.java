package app.timeline.ui;

import storage.TimelineItemEntry;

/**
 * The like button of a timeline row was tapped: the item is liked, or the user's like taken back.
 */
public interface LikeTimelineItemListener {
    void onLikeTimelineItem(TimelineItemEntry timelineItemEntry);
}
