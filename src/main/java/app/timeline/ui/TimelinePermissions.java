/*
 * Immutable value holding three capability flags for the timeline, with value equality, hashing
 * and a readable string form.
 */
package app.timeline.ui;

import util.LocaleUtils;

public final class TimelinePermissions {
    public final boolean createTimelineItem;
    public final boolean subscribeToTimelineItem;
    public final boolean bookMarkTimelineItem;

    public TimelinePermissions(boolean createTimelineItem, boolean subscribeToTimelineItem, boolean bookMarkTimelineItem) {
        this.createTimelineItem = createTimelineItem;
        this.subscribeToTimelineItem = subscribeToTimelineItem;
        this.bookMarkTimelineItem = bookMarkTimelineItem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimelinePermissions)) {
            return false;
        }
        TimelinePermissions timelinePermissions = (TimelinePermissions) obj;
        // Equal only when all three flags match; a different class or null yields false.
        return this.createTimelineItem == timelinePermissions.createTimelineItem && this.subscribeToTimelineItem == timelinePermissions.subscribeToTimelineItem && this.bookMarkTimelineItem == timelinePermissions.bookMarkTimelineItem;
    }

    @Override
    public final int hashCode() {
        // Uses all three flags: it starts from createTimelineItem's hash times 31, mixes in
        // subscribeToTimelineItem through LocaleUtils.combineHash, then adds
        // bookMarkTimelineItem's hash.
        return Boolean.hashCode(this.bookMarkTimelineItem) + LocaleUtils.combineHash(this.subscribeToTimelineItem, Boolean.hashCode(this.createTimelineItem) * 31, 31);
    }

    @Override
    public final String toString() {
        // Prints every field by name, e.g. TimelinePermissions(createTimelineItem=true,
        // subscribeToTimelineItem=false, bookMarkTimelineItem=true).
        return "TimelinePermissions(createTimelineItem=" + this.createTimelineItem + ", subscribeToTimelineItem=" + this.subscribeToTimelineItem + ", bookMarkTimelineItem=" + this.bookMarkTimelineItem + ")";
    }
}
