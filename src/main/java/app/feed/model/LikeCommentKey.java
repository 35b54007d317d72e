/*
 * Event key whose shared constant carries the text "like.comment".
 */
package app.feed.model;

public final class LikeCommentKey extends EventKey {

    public static final LikeCommentKey likeComment = new LikeCommentKey("like.comment");

    public LikeCommentKey(String value) {
        super(value);
    }

}
