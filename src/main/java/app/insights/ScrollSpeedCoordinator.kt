package app.insights

import javax.inject.Inject

/**
 * Injected into the timeline screen; the screen calls nothing on it.
 */
class ScrollSpeedCoordinator @Inject constructor()
