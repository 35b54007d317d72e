package app.channel.ui

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import links.LinkClickListener

/**
 * The previews of the links in a post being written, one row per link; a tap on a row hands its
 * address to linkClickListener.
 */
class ImageAdapter(
    private val linkClickListener: LinkClickListener
) : ListAdapter<LinkPreviewResponse, ImageAdapter.LinkPreviewHolder>(LinkPreviewDiff) {

    class LinkPreviewHolder(val urlView: TextView) : RecyclerView.ViewHolder(urlView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkPreviewHolder =
        LinkPreviewHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        })

    override fun onBindViewHolder(holder: LinkPreviewHolder, position: Int) {
        val preview = getItem(position)
        holder.urlView.text = preview.url
        holder.urlView.setOnClickListener { linkClickListener.onLinkClick(preview.url) }
    }

    private object LinkPreviewDiff : DiffUtil.ItemCallback<LinkPreviewResponse>() {
        override fun areItemsTheSame(oldItem: LinkPreviewResponse, newItem: LinkPreviewResponse) =
            oldItem.url == newItem.url

        override fun areContentsTheSame(oldItem: LinkPreviewResponse, newItem: LinkPreviewResponse) =
            oldItem == newItem
    }
}
