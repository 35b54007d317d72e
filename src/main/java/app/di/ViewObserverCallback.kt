package app.di

import android.view.View
import app.databinding.FragmentWikiArticleBinding
import com.quaranix.messenger.android.io.model.receive.AuthorResponse
import com.quaranix.messenger.android.databinding.FragmentCommunityInfoBinding

/**
 * Shows a value a screen observes in the views it was made for; caseId picks the views and the
 * value's type.
 */
class ViewObserverCallback(val target: Any, val caseId: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (caseId) {
            // The wiki article's user author, loaded again: name and badge.
            5 -> {
                val binding = target as FragmentWikiArticleBinding
                val author = value as AuthorResponse
                binding.authorName.text = author.displayName
                binding.authorBadge.visibility = if (author.hasBadge) View.VISIBLE else View.GONE
            }
            // The badge of the page or workspace a wiki article was written as.
            6 -> {
                val badge = target as View
                badge.visibility = if ((value as AuthorResponse).hasBadge) View.VISIBLE else View.GONE
            }
            else -> {
                // The community info's categories: the section shows only while there are any.
                val binding = target as FragmentCommunityInfoBinding
                val categories = value as List<*>?
                binding.categoriesSection.visibility = if (categories.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }
}
