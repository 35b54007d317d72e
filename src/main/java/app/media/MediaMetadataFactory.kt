package app.media

import javax.inject.Inject

/**
 * Injected into the timeline screen; the screen calls nothing on it.
 */
class MediaMetadataFactory @Inject constructor()
