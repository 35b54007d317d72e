/*
 * Event key whose shared constant carries the text "timeline.item.created".
 */
package app.feed.model;

public final class TimelineItemCreatedKey extends EventKey {

    public static final TimelineItemCreatedKey timelineItemCreated = new TimelineItemCreatedKey("timeline.item.created");

    public TimelineItemCreatedKey(String value) {
        super(value);
    }

}
