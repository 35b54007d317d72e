/*
 * Single shared socket topic instance; getTopic returns the user-scoped destination path
 * /user/topic/timeline.item.shared.
 */
package app.realtime;

public final class UserTimelineItemSharedTopic extends SocketTopic {
    public static final UserTimelineItemSharedTopic INSTANCE;

    static {
        INSTANCE = new UserTimelineItemSharedTopic();
    }

    @Override
    public final String getTopic() {
        return "/user/topic/timeline.item.shared";
    }
}
