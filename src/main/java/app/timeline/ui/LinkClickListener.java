package app.timeline.ui;

/**
 * A link in a timeline row's text was tapped.
 */
public interface LinkClickListener {
    void onUrlClicked(String url);
}
