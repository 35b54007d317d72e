package links

/**
 * Opens the link of a tapped preview.
 */
interface LinkHandler {

    fun openLink(url: String)
}
