/*
 * Single shared socket topic instance; getTopic returns the destination path
 * /topic/like.timeline-item.
 */
package app.realtime;

public final class LikeTimelineItemTopic extends SocketTopic {
    public static final LikeTimelineItemTopic INSTANCE;

    static {
        INSTANCE = new LikeTimelineItemTopic();
    }

    @Override
    public final String getTopic() {
        return "/topic/like.timeline-item";
    }
}
