/*
 * Event key whose shared constant carries the text "reaction.file".
 */
package app.feed.model;

public final class ReactionFileKey extends EventKey {

    public static final ReactionFileKey reactionFile = new ReactionFileKey("reaction.file");

    public ReactionFileKey(String value) {
        super(value);
    }

}
