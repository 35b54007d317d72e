package app.news;

/**
 * A single-method listener that receives a state string together with an episode id.
 */
public interface PlaybackStatusCallback {
    void onStatusChanged(String state, String episodeId);
}
