package app.news

/**
 * Where the article's spoken version stands: playing, or loading before it plays. The playback
 * service reports it through PlaybackHost.setPermissionFlags.
 */
data class PermissionState(val isPlaying: Boolean, val isLoading: Boolean)
