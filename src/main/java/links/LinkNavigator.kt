package links

import image.ImageLoader
import routing.NavigationParams
import storage.SharedPrefsStorage
import tracking.EventTracker

/**
 * Opens the target of one link, with the images, settings and tracker that showing it needs.
 */
class LinkNavigator(
    val params: NavigationParams,
    val imageLoader: ImageLoader,
    val sharedPrefsStorage: SharedPrefsStorage,
    val eventTracker: EventTracker
)
