package app.feature.actions

import android.app.Dialog
import android.os.Bundle
import app.databinding.WikiArticleSheetBinding
import app.links.DateUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quaranix.bocconnect.engage.android.R

/**
 * About the article of the wiki article screen that shows this sheet as its child: title, author,
 * when it was last changed and its revision.
 */
class WikiArticleBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val binding = WikiArticleSheetBinding.inflate(layoutInflater, null, false)
        dialog.setContentView(binding.root)
        val article = (parentFragment as WikiArticleFragment).article
        if (article != null) {
            binding.sheetTitle.text = article.title
            binding.sheetAuthor.text = article.author?.displayName.orEmpty()
            binding.sheetModified.text = article.modified?.let { DateUtils.formatTimestamp(it, resources) }.orEmpty()
            binding.sheetRevision.text = getString(R.string.wiki_article_revision, article.revisionNumber)
        }
        return dialog
    }
}
