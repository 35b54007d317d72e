package app.feature.actions

import android.view.View
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.WikiArticle

/**
 * Shows which of the article's revisions is shown, as "revision n of m"; hidden while the app
 * appId has no revisions of it. kind is the number the call site was given.
 */
class RevisionCallback(
    val fragment: WikiArticleFragment,
    val revisionNumber: Int,
    val appId: String,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        if (fragment.view == null) return
        val revisions = (value as List<WikiArticle>).filter { it.appId == appId }
        val revisionText = fragment.binding.revisionText
        if (revisions.isEmpty()) {
            revisionText.visibility = View.GONE
        } else {
            revisionText.text = fragment.getString(R.string.wiki_revision, revisionNumber, revisions.size)
            revisionText.visibility = View.VISIBLE
        }
    }
}
