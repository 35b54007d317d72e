package callbacks

import links.LinkClickListener

/**
 * Hands the links tapped in a rich text widget's web view to the widget's holder.
 */
class RichTextNavigationHandler(private val listener: LinkClickListener) : (String) -> Unit {

    override fun invoke(url: String) {
        listener.onLinkClick(url)
    }
}
