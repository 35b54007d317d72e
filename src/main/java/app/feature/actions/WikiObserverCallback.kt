package app.feature.actions

import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.persistence.data.WikiArticle

/**
 * Shows a value the wiki article screen observes; caseId picks the value's type and where it goes.
 */
class WikiObserverCallback(val fragment: WikiArticleFragment, val caseId: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (caseId) {
            // The wiki app: its name titles the screen.
            7 -> fragment.activity?.title = (value as AppResponse).name
            // The app's other articles.
            8 -> fragment.showRelatedArticles(value as List<WikiArticle>)
            // The article, loaded again.
            else -> {
                val updated = value as WikiArticle
                fragment.article = updated
                fragment.showArticle(updated)
            }
        }
    }
}
