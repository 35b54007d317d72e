/*
 * Anything that exposes a string id; SearchableItem uses it as its key.
 */
package app.search;

public interface Identifiable {
    String getId();
}
