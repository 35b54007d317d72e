/*
 * Single shared socket topic instance; getTopic returns the destination path
 * /topic/reaction.comment.
 */
package app.realtime;

public final class ReactionCommentTopic extends SocketTopic {
    public static final ReactionCommentTopic INSTANCE;

    static {
        INSTANCE = new ReactionCommentTopic();
    }

    @Override
    public final String getTopic() {
        return "/topic/reaction.comment";
    }
}
