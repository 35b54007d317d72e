package meldalio

import android.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.moreoptions.ShareItem
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.FileItemBinding
import com.quaranix.messenger.android.io.persistence.data.FileDetails

/**
 * A row of the documents list. Compact rows stand as a section under a header and leave the author
 * out; while files are being selected the rows have no more button.
 */
class FileViewHolder(
    val binding: FileItemBinding,
    private val listener: FileActionListener,
    isSelectionEnabled: Boolean,
    isCompact: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    val useSectionStyle = isCompact

    val showAuthor = !isCompact

    init {
        binding.moreButton.isVisible = !isSelectionEnabled
    }

    fun onFileClicked(details: FileDetails) {
        listener.onFileClicked(details)
    }

    /**
     * Offers to share the file: its name and where it is downloaded from.
     */
    fun onMoreClicked(details: FileDetails) {
        PopupMenu(binding.root.context, binding.moreButton).apply {
            menu.add(R.string.article_share_link).setOnMenuItemClickListener {
                listener.onMoreOptionShare(ShareItem(details.name, details.downloadPath))
                true
            }
            show()
        }
    }
}
