package app.timeline.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import databinding.TimelineItemBinding
import model.ItemReference
import options.ItemOptionsBottomSheet
import options.ItemOptionsCallback
import options.MoreOptionItem
import storage.TimelineItemEntry

/**
 * The rows of the timeline list. Every tap is handed to [fragment], which handles all of them.
 */
class TimelineAdapter(private val fragment: TimelineFragment) :
    PagedListAdapter<TimelineItemEntry, TimelineAdapter.TimelineRowViewHolder>(DIFF) {

    /** The screen the rows' taps go to. */
    val listener: TimelineFragment get() = fragment

    class TimelineRowViewHolder(val binding: TimelineItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineRowViewHolder =
        TimelineRowViewHolder(TimelineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TimelineRowViewHolder, position: Int) {
        val binding = holder.binding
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

    /** The entry shown at position, or null while its page is not loaded. */
    fun entryAt(position: Int): TimelineItemEntry? = getItem(position)

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<TimelineItemEntry>() {
            override fun areItemsTheSame(oldItem: TimelineItemEntry, newItem: TimelineItemEntry): Boolean =
                oldItem.item.id == newItem.item.id

            override fun areContentsTheSame(oldItem: TimelineItemEntry, newItem: TimelineItemEntry): Boolean =
                oldItem.item == newItem.item && oldItem.translation == newItem.translation
        }
    }
}
