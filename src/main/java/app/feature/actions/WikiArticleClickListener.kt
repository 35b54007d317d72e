/*
 * Handles clicks on the wiki article screen by action code: reloading the article, going back,
 * opening a bottom sheet, or opening the author's sender view.
 */
package app.feature.actions

import android.view.View
import com.quaranix.messenger.android.feature.apps.wikis.WikiArticleViewModel
import kotlinx.coroutines.launch

// action selects which of the article screen's buttons was clicked
class WikiArticleClickListener(val fragment: WikiArticleFragment, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Any code other than 0 to 2 opens the author, and does nothing when the article or its
        // author is null.
        when (action) {
            0 -> fragment.viewModel.let { viewModel: WikiArticleViewModel ->
                val article = fragment.article
                viewModel.launch {
                    viewModel.loadArticle(article)
                }
            }
            1 -> fragment.activity?.onBackPressed()
            2 -> WikiArticleBottomSheet().show(fragment.childFragmentManager, null)
            else -> fragment.article?.author?.let { fragment.navigator.openSender(it.toSender()) }
        }
    }
}
