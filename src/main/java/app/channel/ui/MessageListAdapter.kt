package app.channel.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.attachment.AbstractMessageView
import app.attachment.AttachmentImageView
import app.attachment.TextMessageView
import app.bubble.BubbleSide
import app.entity.MessageStatus
import app.links.UserColorHelper
import app.time.TimeRenderer
import databinding.ItemAttachmentImageBinding
import databinding.ItemTextMessageBinding
import filetransfer.FileTransferManager
import filetransfer.FileTransferStatus
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import image.ImageLoader
import io.noties.markwon.Markwon
import kotlinx.coroutines.Dispatchers
import links.LinkClickListener
import app.messages.ChatBoxReplyListener
import app.messages.MessageItem
import message.Delivered
import message.MessageGroup
import message.NotDelivered
import message.Sending
import model.MessageAttachment
import org.joda.time.DateTime

/**
 * The channel's messages, newest first for the reversed message list, each a bubble (a [TextMessageView]) with its
 * text rendered from markdown; the user's own messages sit at the end, the others at the start, and in group
 * channels the others' messages carry their author's name in the author's color, on the first message of each
 * run that the grouping rule (messageGrouping, of a message and the one after it) begins. Where the rule ends a run
 * or shows the status, the bubble has its delivery status below it: sending, not delivered, or the time it was
 * sent. Each file sent with a message has a row of its own below its text, with its type's icon, its name and size;
 * the download button of one asks the screen for the file and shows how its download goes. A voice message or another
 * audio file shows its player in the text's bubble instead. A long press on a message, its text included, starts a
 * reply to it.
 */
class MessageListAdapter(
    private val channelType: ChannelType,
    private val contactUtils: UserColorHelper,
    private val markwon: Markwon,
    private val attachmentActions: AttachmentActionListener,
    private val fileTransferManager: FileTransferManager,
    private val lifecycleOwner: LifecycleOwner,
    private val messageGrouping: (MessageAttachment, MessageAttachment) -> MessageGroup,
    private val replyListener: ChatBoxReplyListener,
    private val imageLoader: ImageLoader,
    private val timeRenderer: TimeRenderer,
    private val linkClickListener: LinkClickListener
) : PagedListAdapter<MessageAttachment, MessageListAdapter.MessageViewHolder>(MESSAGE_DIFF) {

    init {
        // A row's run and status follow its neighbours, so the rows beside inserted messages are bound again: the
        // older one (at the next position), whose status a newer message in its minute takes, and the newer one.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart + itemCount < this@MessageListAdapter.itemCount) notifyItemChanged(positionStart + itemCount)
                if (positionStart > 0) notifyItemChanged(positionStart - 1)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val context = parent.context
        val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        rows.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The rows' avatars take no taps; a tapped link opens as the screen opens links.
        val row = TextMessageView(context, null, { _: Any? -> }, { url: Any? -> linkClickListener.onLinkClick(url as String) }, imageLoader)
        rows.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val content = (row as AbstractMessageView).binding.messageBubble
        row.setBinding(ItemTextMessageBinding.inflate(LayoutInflater.from(context), content, true))
        val attachmentsView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        content.addView(attachmentsView)
        return MessageViewHolder(rows, row, attachmentsView)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        // A null item is a placeholder of a page that is still loading.
        val messageAttachment = getItem(position) ?: return holder.clear()
        // The list is newest first, so the message before this one stands at the next position, the one after it at
        // the position before.
        val previous = if (position + 1 < itemCount) getItem(position + 1) else null
        val next = if (position > 0) getItem(position - 1) else MessageAttachment.EMPTY
        holder.bind(
            messageAttachment,
            previous?.let { messageGrouping(it, messageAttachment) } ?: MessageGroup.AuthorAndStatus,
            next?.let { messageGrouping(messageAttachment, it) } ?: MessageGroup.AuthorAndStatus
        )
    }

    /**
     * The rows of one message: its text bubble, which holds its audio players, then a row of its own for each other
     * file. The rows join as one run, so the name stands on the first and the status and avatar on the last.
     */
    inner class MessageViewHolder(
        private val rows: LinearLayout,
        private val row: TextMessageView,
        private val attachmentsView: LinearLayout
    ) : RecyclerView.ViewHolder(rows) {

        /** The players of the audio files this row has shown, used again for the next message it shows. */
        private val audioRows = mutableListOf<AudioAttachmentView>()

        fun bind(messageAttachment: MessageAttachment, beginningOf: MessageGroup, endOf: MessageGroup) {
            val message = messageAttachment.message
            val side = if (contactUtils.isCurrentUser(message.contact)) BubbleSide.RIGHT else BubbleSide.LEFT
            val (audios, files) = messageAttachment.attachments.partition { it.fileInfo?.startsWith("audio/") == true }
            val textShown = !message.text.isNullOrEmpty() || audios.isNotEmpty() || files.isEmpty()
            row.visibility = if (textShown) View.VISIBLE else View.GONE
            rows.removeViews(1, rows.childCount - 1)
            val shownRows = (if (textShown) listOf<AbstractMessageView>(row) else emptyList()) + files.map { attachment ->
                val fileRow = AttachmentImageView(rows.context, null, { _: Any? -> }, { _: Any? -> }, imageLoader)
                fileRow.setBinding(ItemAttachmentImageBinding.inflate(LayoutInflater.from(rows.context), fileRow.messageBubble, true))
                rows.addView(fileRow, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                fileRow.setAttachment(attachment)
                fileRow.setFileTransferStatus(if (attachment.isDownloaded) FileTransferStatus.Downloaded else FileTransferStatus.NotDownloaded)
                fileRow.getBinding().attachmentView.binding.primaryButton.setOnClickListener {
                    attachmentActions.downloadAttachment(attachment)
                    fileTransferManager.getTransferStatus(attachment).observe(lifecycleOwner) { status ->
                        fileRow.setFileTransferStatus(status)
                    }
                }
                fileRow
            }
            val deliveryState = when (message.syncingState) {
                MessageStatus.SENDING -> Sending
                MessageStatus.NOT_DELIVERED -> NotDelivered
                else -> Delivered(timeRenderer.render(DateTime(message.created)))
            }
            shownRows.forEachIndexed { index, shown ->
                // A row shapes its bubble and shows its author's avatar from the run it stands in, so the run comes
                // first, then the side, then the author.
                shown.setUserNameVisibilityEnabled(channelType == ChannelType.GROUP)
                shown.setBeginningOf(if (index == 0) beginningOf else MessageGroup.None)
                shown.setEndOf(if (index == shownRows.lastIndex) endOf else MessageGroup.None)
                shown.setAlignment(side)
                shown.setContact(messageAttachment.author)
                shown.setDeliveryState(deliveryState)
                // A long press on a row, the text and its links included, starts a reply to the message.
                shown.setOnLongClickListener { replyListener.replyTo(MessageItem(message)); true }
            }
            row.setMessageText(markwon.toMarkdown(message.text ?: ""))
            attachmentsView.removeAllViews()
            audios.forEachIndexed { index, attachment ->
                val audioRow = audioRows.getOrNull(index)
                    ?: AudioAttachmentView(attachmentsView.context, fileTransferManager, lifecycleOwner, Dispatchers.Main).also { audioRows.add(it) }
                audioRow.bind(MessageItem(message, attachment, side))
                attachmentsView.addView(audioRow.view)
            }
        }

        /** A placeholder is an empty bubble: no name, status, text or files of the message the row showed before. */
        fun clear() {
            row.visibility = View.VISIBLE
            row.setUserNameVisibilityEnabled(false)
            row.setEndOf(MessageGroup.None)
            row.setMessageText("")
            attachmentsView.removeAllViews()
            rows.removeViews(1, rows.childCount - 1)
        }
    }

    companion object {
        val MESSAGE_DIFF = object : DiffUtil.ItemCallback<MessageAttachment>() {
            override fun areItemsTheSame(oldItem: MessageAttachment, newItem: MessageAttachment) =
                oldItem.message.id == newItem.message.id

            override fun areContentsTheSame(oldItem: MessageAttachment, newItem: MessageAttachment) = oldItem == newItem
        }
    }
}
