package app.navigation

import javax.inject.Inject

/**
 * Injected into the timeline screen; the screen calls nothing on it.
 */
class TimelineMetadataHelper @Inject constructor()
