/*
 * Single shared socket topic instance; getTopic returns the destination path /topic/timeline.item.
 */
package app.realtime;

public final class TimelineItemTopic extends SocketTopic {
    public static final TimelineItemTopic INSTANCE;

    static {
        INSTANCE = new TimelineItemTopic();
    }

    @Override
    public final String getTopic() {
        return "/topic/timeline.item";
    }
}
