package app.feature.actions

/**
 * Scrolls the wiki article back to where it was before the screen was recreated; run once the
 * article is laid out. kind is the number the call site was given.
 */
class WikiRunnable(val fragment: WikiArticleFragment, val kind: Int) : Runnable {

    override fun run() {
        if (fragment.view == null) return
        fragment.binding.contentScroll.scrollTo(0, fragment.savedScrollY)
    }
}
