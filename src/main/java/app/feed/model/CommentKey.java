/*
 * Event key whose shared constant carries the text "comment".
 */
package app.feed.model;

public final class CommentKey extends EventKey {

    public static final CommentKey comment = new CommentKey("comment");

    public CommentKey(String value) {
        super(value);
    }

}
