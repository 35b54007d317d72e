/*
 * Single shared socket topic instance; getTopic returns the destination path
 * /topic/reaction.blog-article.
 */
package app.realtime;

public final class ReactionBlogArticleTopic extends SocketTopic {
    public static final ReactionBlogArticleTopic INSTANCE;

    static {
        INSTANCE = new ReactionBlogArticleTopic();
    }

    @Override
    public final String getTopic() {
        return "/topic/reaction.blog-article";
    }
}
