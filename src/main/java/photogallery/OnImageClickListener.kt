package photogallery

/**
 * Told when the user taps the shown photo.
 */
interface OnImageClickListener {
    fun onImageClick()
}
