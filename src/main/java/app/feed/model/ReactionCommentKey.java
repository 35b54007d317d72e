/*
 * Event key whose shared constant carries the text "reaction.comment".
 */
package app.feed.model;

public final class ReactionCommentKey extends EventKey {

    public static final ReactionCommentKey reactionComment = new ReactionCommentKey("reaction.comment");

    public ReactionCommentKey(String value) {
        super(value);
    }

}
