/*
 * Single shared socket topic instance; getTopic returns the destination path /topic/reaction.file.
 */
package app.realtime;

public final class ReactionFileTopic extends SocketTopic {
    public static final ReactionFileTopic INSTANCE;

    static {
        INSTANCE = new ReactionFileTopic();
    }

    @Override
    public final String getTopic() {
        return "/topic/reaction.file";
    }
}
