/*
 * Single shared socket topic instance; getTopic returns the destination path /topic/comment.
 */
package app.realtime;

public final class CommentTopic extends SocketTopic {
    public static final CommentTopic INSTANCE;

    static {
        INSTANCE = new CommentTopic();
    }

    @Override
    public final String getTopic() {
        return "/topic/comment";
    }
}
