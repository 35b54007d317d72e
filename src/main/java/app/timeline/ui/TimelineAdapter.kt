package app.timeline.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import databinding.TimelineBinding
import databinding.TimelineItemBinding
import image.ImageLoader
import links.LinkClickListener
import markdown.MarkdownRenderer
import model.ItemReference
import options.ItemOptionsBottomSheet
import options.ItemOptionsCallback
import options.MoreOptionItem
import storage.TimelineItemEntry

/**
 * The rows of the timeline list. Every tap is handed to [fragment], which handles all of them. An
 * item that reached the timeline through a share shows in the first commit's row,
 * [TimelineItemViewHolder]: the share's text, its unread mark and the page it was shared in.
 */
class TimelineAdapter(private val fragment: TimelineFragment) :
    PagedListAdapter<TimelineItemEntry, RecyclerView.ViewHolder>(DIFF) {

    /** The screen the rows' taps go to. */
    val listener: TimelineFragment get() = fragment

    class TimelineRowViewHolder(val binding: TimelineItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int =
        if (getItem(position)?.item?.relevantShare != null) SHARED_ITEM else ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == ITEM) {
            val binding = TimelineItemBinding.inflate(inflater, parent, false)
            // The header of the first commit's row is bound by that row only.
            binding.timelineItemHeader.isVisible = false
            return TimelineRowViewHolder(binding)
        }
        val component = fragment.generatedComponent() as AppComponent
        val featureManager = fragment.viewModel.featureManager
        return TimelineItemViewHolder(
            TimelineBinding.inflate(inflater, parent, false),
            component.imageLoaderProvider.get() as ImageLoader,
            featureManager,
            fragment.sharedPrefsStorage,
            fragment,
            links,
            fragment,
            fragment,
            component.markdownRendererProvider.get() as MarkdownRenderer,
            { fragment.viewModel.toggleLike(it) },
            fragment,
            null,
            sharedItemOptions,
            TimelinePermissions(featureManager.canCreatePost(), false, featureManager.isBookmarkingEnabled),
            fragment,
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TimelineItemViewHolder) {
            holder.bindItem(getItem(position))
            return
        }
        val binding = (holder as TimelineRowViewHolder).binding
        // A placeholder row (not loaded yet) shows nothing and takes no taps.
        val entry = getItem(position)
        if (entry == null) {
            binding.pageName.text = null
            binding.sharedTimelineItemDescription.text = null
            binding.root.setOnClickListener(null)
            binding.header.markAsReadButton.setOnClickListener(null)
            binding.header.moreButton.setOnClickListener(null)
            binding.socialComponents.likeButton.setOnClickListener(null)
            binding.socialComponents.shareButton.setOnClickListener(null)
            binding.socialComponents.likeCount.text = null
            binding.socialComponents.likeButton.isSelected = false
            binding.socialComponents.likeButton.isVisible = false
            binding.socialComponents.shareButton.isVisible = false
            return
        }
        val item = entry.item
        val author = item.author
        binding.pageName.text = author?.displayName
        binding.pageName.isVisible = author != null
        // The translation, once it arrived, is shown instead of the original text.
        binding.sharedTimelineItemDescription.text = entry.translation ?: item.data?.text
        // A story post opens as a story, which its details know it by (no sharing).
        binding.root.setOnClickListener {
            if (item.type == TimelineItemType.STORY_POST) fragment.onTimelineItemClick(entry) else fragment.handleItemClick(entry)
        }
        binding.header.markAsReadButton.setOnClickListener { fragment.onMarkAsRead(entry) }
        binding.header.moreButton.setOnClickListener {
            // Deleting is the author's, reporting needs the CREATE_REPORTS permission and is
            // offered once; a story is neither deleted nor reported from here.
            ItemOptionsBottomSheet().showTimelineOptions(
                fragment.childFragmentManager,
                ItemReference(item.id),
                userIsAuthor = item.permissions?.delete == true && item.type != TimelineItemType.STORY_POST,
                userIsCommentAuthor = fragment.sharedPrefsStorage.featureFlags.contains("CREATE_REPORTS")
                        && item.reported != true && item.type != TimelineItemType.STORY_POST,
                isTest = false,
                callback = itemOptions,
            )
        }
        val social = binding.socialComponents
        social.likeCount.text = (item.likes?.count ?: 0).toString()
        social.likeButton.isSelected = item.likes?.likedBySender == true
        social.likeButton.isVisible = item.permissions?.like == true
        social.likeButton.setOnClickListener { fragment.viewModel.toggleLike(entry) }
        social.shareButton.isVisible = item.permissions?.share == true
        social.shareButton.setOnClickListener { fragment.navigator.openShareItem(item.id) }
    }

    /** What the user picked in a row's options sheet. */
    private val itemOptions = object : ItemOptionsCallback {
        override fun onDeleteItem(item: ItemReference) = fragment.viewModel.deleteItem(item.id)

        override fun onReportItem(item: ItemReference) = fragment.onReportItem(MoreOptionItem(item.id))
    }

    /** What the user picked in the options sheet of a shared item's row; it offers no editing or pinning. */
    private val sharedItemOptions = object : TimelineItemActionCallback {
        override fun onCopy(item: MoreOptionItem) {
            val context = fragment.requireContext()
            val link = "https://${fragment.sharedPrefsStorage.domain}/timeline/item/${item.timelineItemId}"
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText(link, link))
        }

        override fun onDelete(item: MoreOptionItem) = fragment.viewModel.deleteItem(item.timelineItemId)

        override fun onReport(item: MoreOptionItem) = fragment.onReportItem(item)

        override fun onEdit(item: MoreOptionItem) = Unit

        override fun pinToTop(item: MoreOptionItem) = Unit

        override fun share(item: MoreOptionItem) = fragment.onShareOptionSelected(item)
    }

    /** The links tapped in a shared item's text. */
    private val links = object : LinkClickListener {
        override fun onLinkClick(url: String) = fragment.onUrlClicked(url)
    }

    /** The entry shown at position, or null while its page is not loaded. */
    fun entryAt(position: Int): TimelineItemEntry? = getItem(position)

    private companion object {
        const val ITEM = 0
        const val SHARED_ITEM = 1

        val DIFF = object : DiffUtil.ItemCallback<TimelineItemEntry>() {
            override fun areItemsTheSame(oldItem: TimelineItemEntry, newItem: TimelineItemEntry): Boolean =
                oldItem.item.id == newItem.item.id

            override fun areContentsTheSame(oldItem: TimelineItemEntry, newItem: TimelineItemEntry): Boolean =
                oldItem.item == newItem.item && oldItem.translation == newItem.translation
        }
    }
}
