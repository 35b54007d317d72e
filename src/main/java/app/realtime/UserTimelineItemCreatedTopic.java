/*
 * Single shared socket topic instance; getTopic returns the user-scoped destination path
 * /user/topic/timeline.item.created.
 */
package app.realtime;

public final class UserTimelineItemCreatedTopic extends SocketTopic {
    public static final UserTimelineItemCreatedTopic INSTANCE;

    static {
        INSTANCE = new UserTimelineItemCreatedTopic();
    }

    @Override
    public final String getTopic() {
        return "/user/topic/timeline.item.created";
    }
}
