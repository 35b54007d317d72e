package app.realtime;

/**
 * Single shared instance; the signed-in user's chat events: new messages, channel updates and
 * channels left.
 */
public final class MessagingTopic extends SocketTopic {
    public static final MessagingTopic INSTANCE;

    static {
        INSTANCE = new MessagingTopic();
    }

    @Override
    public final String getTopic() {
        return "/user/topic/messaging";
    }
}
