package app.tabs;

/**
 * A tab's list that goes back to its first entry when its tab is selected again.
 */
public interface ScrollToTopListener {
    void scrollToTop();
}
