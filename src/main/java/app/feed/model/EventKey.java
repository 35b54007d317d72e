/*
 * Base for string-named event keys; equality is by identity unless a subclass overrides equals.
 */
package app.feed.model;

public abstract class EventKey {

    public final String value;

    public EventKey(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
