package app.imaging

import coil.ImageLoader

/**
 * The Coil image loader the widgets load media with.
 */
class CoilImageLoader(imageLoader: ImageLoader) : ImageLoader by imageLoader
