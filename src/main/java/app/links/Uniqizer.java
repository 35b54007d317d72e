package app.links;

/**
 * Source of unique ids for new local objects and sessions.
 */
public interface Uniqizer {
    String newUuid();
}
