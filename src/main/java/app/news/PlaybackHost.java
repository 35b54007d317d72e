package app.news;

/**
 * The article screen's side of podcast playback. MediaPlaybackService holds one as playbackSettings
 * and reports to it through setPermissionFlags whether the player plays and whether it is loading.
 */
public interface PlaybackHost {
    void setPermissionFlags(boolean isPlaying, boolean isLoading);
}
