package com.quaranix.messenger.android.feature.home.channellist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.ChannelListItem
import com.quaranix.messenger.android.databinding.ItemChannelBinding

/**
 * The rows of the messages tab: each channel's title and, while there are any, its unread
 * messages' count. A tap hands the row to onChannelClicked.
 */
class ChannelListAdapter(
    private val onChannelClicked: (ChannelListItem) -> Unit
) : ListAdapter<ChannelListItem, ChannelListAdapter.ChannelViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder =
        ChannelViewHolder(ItemChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.channelTitle.text = item.title
        holder.binding.channelUnreadCount.isVisible = item.unreadCount > 0
        holder.binding.channelUnreadCount.text = item.unreadCount.toString()
        holder.binding.root.setOnClickListener { onChannelClicked(item) }
    }

    class ChannelViewHolder(val binding: ItemChannelBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChannelListItem>() {
            override fun areItemsTheSame(oldItem: ChannelListItem, newItem: ChannelListItem): Boolean =
                oldItem.getKey() == newItem.getKey()

            override fun areContentsTheSame(oldItem: ChannelListItem, newItem: ChannelListItem): Boolean =
                oldItem.title == newItem.title && oldItem.unreadCount == newItem.unreadCount
        }
    }
}
