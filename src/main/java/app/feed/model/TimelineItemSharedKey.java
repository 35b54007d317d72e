/*
 * Event key whose shared constant carries the text "timeline.item.shared".
 */
package app.feed.model;

public final class TimelineItemSharedKey extends EventKey {

    public static final TimelineItemSharedKey timelineItemShared = new TimelineItemSharedKey("timeline.item.shared");

    public TimelineItemSharedKey(String value) {
        super(value);
    }

}
