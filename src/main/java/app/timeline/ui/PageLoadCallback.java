package app.timeline.ui;

/**
 * The timeline's "create post" entry: update() opens the post composer for the shown timeline.
 */
public interface PageLoadCallback extends Updatable {
}
