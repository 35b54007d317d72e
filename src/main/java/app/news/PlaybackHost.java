package app.news;

/**
 * The article screen's side of podcast playback. MediaPlaybackService holds one as playbackSettings
 * and reports the player's state to it through setPermissionFlags.
 */
public interface PlaybackHost {
    void setPermissionFlags(boolean canPublishBlogArticles, boolean canEditBlogArticles);
}
