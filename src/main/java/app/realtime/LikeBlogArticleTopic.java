/*
 * Single shared socket topic instance; getTopic returns the destination path
 * /topic/like.blog-article.
 */
package app.realtime;

public final class LikeBlogArticleTopic extends SocketTopic {
    public static final LikeBlogArticleTopic INSTANCE;

    static {
        INSTANCE = new LikeBlogArticleTopic();
    }

    @Override
    public final String getTopic() {
        return "/topic/like.blog-article";
    }
}
