package app.timeline.ui;

/**
 * Marks a screen that hosts timeline rows with audio attachments. Nothing is called on it.
 */
public interface AudioProgressListener {
}
