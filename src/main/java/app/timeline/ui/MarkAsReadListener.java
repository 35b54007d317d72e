/*
 * Receives the entry whose mark-as-read button was clicked.
 */
package app.timeline.ui;

import storage.TimelineItemEntry;

public interface MarkAsReadListener {
    void onMarkAsRead(TimelineItemEntry timelineItemEntry);
}
