/*
 * Event key whose shared constant carries the text "notification".
 */
package app.feed.model;

public final class NotificationKey extends EventKey {

    public static final NotificationKey notification = new NotificationKey("notification");

    public NotificationKey(String value) {
        super(value);
    }

}
