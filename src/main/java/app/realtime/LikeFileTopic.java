/*
 * Single shared socket topic instance; getTopic returns the destination path /topic/like.file.
 */
package app.realtime;

public final class LikeFileTopic extends SocketTopic {
    public static final LikeFileTopic INSTANCE;

    static {
        INSTANCE = new LikeFileTopic();
    }

    @Override
    public final String getTopic() {
        return "/topic/like.file";
    }
}
