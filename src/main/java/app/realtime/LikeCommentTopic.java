/*
 * Single shared socket topic instance; getTopic returns the destination path /topic/like.comment.
 */
package app.realtime;

public final class LikeCommentTopic extends SocketTopic {
    public static final LikeCommentTopic INSTANCE;

    static {
        INSTANCE = new LikeCommentTopic();
    }

    @Override
    public final String getTopic() {
        return "/topic/like.comment";
    }
}
