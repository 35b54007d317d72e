package app.timeline.ui;

/**
 * Marks a screen that hosts timeline rows with playable media. Nothing is called on it.
 */
public interface OnClickPlaybackListener {
}
