/*
 * Binds paged FileItem rows to FileItemBinding views: the file name, an icon chosen from the
 * content type (or name) and the folder flag, an optional author line, and a more button. Row and
 * more-button clicks call the holder, which was built with the FileActionListener and the two
 * flags. Rows whose holder uses section style are inset 16dp on each side and get a rounded top
 * background at the first position, a rounded bottom background at the last, and a plain drawable
 * in between. DiffUtil treats two items as the same, and as unchanged, only when they are equal.
 */
package meldalio

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.enumswitch.AttachmentTypeResolver
import app.fileicons.FileIcons
import app.attachment.dpToPx
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.FileItemBinding

class FileListAdapter internal constructor(
    private val onClickFile: FileActionListener,
    private val isSelectionEnabled: Boolean,
    private val isCompact: Boolean
) : PagedListAdapter<FileItem, FileViewHolder>(DIFF_CALLBACK) {

    init {
        // Stable ids are off, so RecyclerView does not rely on the ids from getItemId.
        setHasStableIds(false)
    }

    override fun getItemId(position: Int): Long {
        // The id is the hash of details.id, so different ids can give the same value; a
        // placeholder item, missing details or a null id all give 0.
        return getItem(position)?.details?.id?.hashCode()?.toLong() ?: 0L
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val binding = FileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return FileViewHolder(binding, onClickFile, isSelectionEnabled, isCompact)
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val fileItem = getItem(position)
        // Positions are adapter positions; with a single row both flags are true and the first-row
        // branch wins, so it gets only the top background.
        val isFirst = position == 0
        val isLast = position == itemCount - 1
        // Null items (paging placeholders) and items without details bind nothing.
        if (fileItem != null) {
            fileItem.details?.let { details ->
                val binding = holder.binding
                binding.fileName.text = details.name
                // The content type is preferred and the name is the fallback; a null folder flag
                // counts as not a folder.
                val iconRes = FileIcons.iconFor(
                    AttachmentTypeResolver.resolve(details.contentType ?: details.name),
                    details.folder == true
                )
                binding.fileIcon.setImageResource(iconRes)
                val container = binding.fileContainer
                container.setOnClickListener { holder.onFileClicked(details) }
                if (holder.useSectionStyle) {
                    // Section style: inset the row and round the first and last rows
                    val params = container.layoutParams as RelativeLayout.LayoutParams
                    // The margins are reapplied on every bind, since the layout params object is
                    // changed in place and assigned back.
                    params.marginStart = 16.dpToPx()
                    params.marginEnd = 16.dpToPx()
                    container.layoutParams = params
                    if (isFirst) {
                        container.background = ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.section_item_top_background
                        )
                    } else if (isLast) {
                        container.background = ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.section_item_bottom_background
                        )
                    } else {
                        // Middle rows get a plain drawable so that a recycled row does not keep a
                        // rounded background.
                        container.background = ColorDrawable(-1)
                    }
                }
                binding.fileAuthor.text = details.authorName
                // The author line is hidden when there is no author name or when the holder does
                // not show authors.
                binding.fileAuthor.visibility =
                    if (details.authorName == null || !holder.showAuthor) View.GONE else View.VISIBLE
                binding.moreButton.setOnClickListener { holder.onMoreClicked(details) }
            }
        }
    }

    companion object {

        /**
         * Both checks use equals, so any change to an item counts as a different item rather than
         * an update.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FileItem>() {
            override fun areItemsTheSame(oldItem: FileItem, newItem: FileItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: FileItem, newItem: FileItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
