package links

/**
 * Told when the user taps a link inside shown text, with the link's url.
 */
interface LinkClickListener {

    fun onLinkClick(url: String)
}
