package social;

/**
 * A reaction the network offers, such as LIKE, with the emoji shown for it where the app has no
 * icon of its own.
 */
public final class SocialReaction {
    public final String reactionType;

    public final String fallbackUnicode;

    public SocialReaction(String reactionType, String fallbackUnicode) {
        this.reactionType = reactionType;
        this.fallbackUnicode = fallbackUnicode;
    }
}
