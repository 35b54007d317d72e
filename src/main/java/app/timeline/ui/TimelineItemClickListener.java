/*
 * Click handler for a timeline item row whose behaviour is fixed by an action code. Code 0
 * forwards the entry to the host TimelineFragment, and 1 opens the item by id through the
 * fragment's navigator. Any other value reports the entry to the view holder's mark-as-read
 * listener. A null entry makes every action a no-op.
 */
package app.timeline.ui;

import android.view.View;

import storage.TimelineItemEntry;

public final class TimelineItemClickListener implements View.OnClickListener {
    public final int action;
    public final TimelineItemEntry timelineItem;
    public final TimelineItemViewHolder handler;

    public TimelineItemClickListener(TimelineItemEntry timelineItemEntry, TimelineItemViewHolder timelineItemViewHolder, int action) {
        this.action = action;
        this.timelineItem = timelineItemEntry;
        this.handler = timelineItemViewHolder;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                TimelineItemEntry timelineItemEntry = this.timelineItem;
                if (timelineItemEntry != null) {
                    ((TimelineFragment) this.handler.onItemClick).onTimelineItemClick(timelineItemEntry);
                    return;
                }
                return;
            case 1:
                TimelineItemEntry timelineItemEntry2 = this.timelineItem;
                if (timelineItemEntry2 != null) {
                    // Both fragment paths cast the holder's item listener to TimelineFragment; any
                    // other implementation fails with ClassCastException.
                    TimelineFragment host = (TimelineFragment) this.handler.onItemClick;
                    TimelineNavigationKt.openTimelineItem(host.getNavigator(), timelineItemEntry2.item.id, false);
                    return;
                }
                return;
            default:
                TimelineItemEntry timelineItemEntry3 = this.timelineItem;
                if (timelineItemEntry3 != null) {
                    this.handler.onMarkAsRead.onMarkAsRead(timelineItemEntry3);
                    return;
                }
                return;
        }
    }
}
