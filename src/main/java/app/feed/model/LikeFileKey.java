/*
 * Event key whose shared constant carries the text "like.file".
 */
package app.feed.model;

public final class LikeFileKey extends EventKey {

    public static final LikeFileKey likeFile = new LikeFileKey("like.file");

    public LikeFileKey(String value) {
        super(value);
    }

}
