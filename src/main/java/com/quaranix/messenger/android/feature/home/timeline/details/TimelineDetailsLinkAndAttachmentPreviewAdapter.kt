package com.quaranix.messenger.android.feature.home.timeline.details

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.quaranix.messenger.android.views.AttachmentDocs
import image.ImageLoader
import links.LinkClickListener

/**
 * The file rows under a timeline item or an album. A file of a file library has no url to fetch it
 * from; a tap on its row opens its preview path through linkClickListener. Callers replace items
 * and refresh the whole list.
 */
class TimelineDetailsLinkAndAttachmentPreviewAdapter(
    imageLoader: ImageLoader,
    private val linkClickListener: LinkClickListener
) : RecyclerView.Adapter<TimelineDetailsLinkAndAttachmentPreviewAdapter.AttachmentViewHolder>() {

    var items: List<Any> = emptyList()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AttachmentViewHolder(AttachmentDocs(parent.context, null).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val attachment = items[position] as Attachment
        val libraryPath = attachment.previewUrl.takeIf { attachment.url == null }
        with(holder.attachmentDocs) {
            clickListenerSet = libraryPath != null
            libraryPath?.let { path -> binding.attachmentContainer.setOnClickListener { linkClickListener.onLinkClick(path) } }
            bindAttachment(attachment)
        }
    }

    class AttachmentViewHolder(val attachmentDocs: AttachmentDocs) : RecyclerView.ViewHolder(attachmentDocs)
}
