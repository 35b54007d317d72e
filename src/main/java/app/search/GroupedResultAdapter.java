package app.search;

/**
 * Marks a screen that hosts grouped result rows. Nothing is called on it.
 */
public interface GroupedResultAdapter {
}
