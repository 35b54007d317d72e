/*
 * Event key with two shared constants, for the texts "messaging" and "timeline.item".
 */
package app.feed.model;

public final class MessagingKey extends EventKey {

    public static final MessagingKey messaging = new MessagingKey("messaging");
    public static final MessagingKey timelineItem = new MessagingKey("timeline.item");

    public MessagingKey(String value) {
        super(value);
    }

}
