package app.channel.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.attachment.ViewUtils
import app.bubble.BubbleSide
import app.links.UserColorHelper
import com.quaranix.messenger.android.views.AttachmentInfoView
import filetransfer.FileTransferManager
import filetransfer.FileTransferStatus
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import io.noties.markwon.Markwon
import kotlinx.coroutines.Dispatchers
import app.messages.ChatBoxReplyListener
import app.messages.MessageItem
import message.MessageGroup
import model.MessageAttachment

/**
 * The channel's messages, newest first for the reversed message list. Each shows its text rendered
 * from markdown; the user's own messages sit at the end, the others at the start, and in group
 * channels the others' messages carry their author's name in the author's color, on the first message of each
 * run that the grouping rule (messageGrouping, of a message and the one after it) begins. The files sent with a
 * message are listed below its text with their names and sizes; the download button of one asks the screen for
 * the file and shows how its download goes. A voice message or another audio file shows its player instead. A long
 * press on a message, its text included, starts a reply to it.
 */
class MessageListAdapter(
    private val channelType: ChannelType,
    private val contactUtils: UserColorHelper,
    private val markwon: Markwon,
    private val attachmentActions: AttachmentActionListener,
    private val fileTransferManager: FileTransferManager,
    private val lifecycleOwner: LifecycleOwner,
    private val messageGrouping: (MessageAttachment, MessageAttachment) -> MessageGroup,
    private val replyListener: ChatBoxReplyListener
) : PagedListAdapter<MessageAttachment, MessageListAdapter.MessageViewHolder>(MESSAGE_DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val context = parent.context
        val padding = ViewUtils.dpToPx(8)
        val item = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding / 2, padding, padding / 2)
        }
        val authorView = TextView(context)
        val textView = TextView(context)
        val attachmentsView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        item.addView(authorView)
        item.addView(textView)
        item.addView(attachmentsView)
        return MessageViewHolder(item, authorView, textView, attachmentsView)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        // A null item is a placeholder of a page that is still loading.
        val messageAttachment = getItem(position) ?: return holder.clear()
        // The list is newest first, so the message before this one stands at the next position.
        val previous = if (position + 1 < itemCount) getItem(position + 1) else null
        holder.bind(messageAttachment, previous?.let { messageGrouping(it, messageAttachment) } ?: MessageGroup.AuthorAndStatus)
    }

    inner class MessageViewHolder(
        private val item: LinearLayout,
        private val authorView: TextView,
        private val textView: TextView,
        private val attachmentsView: LinearLayout
    ) : RecyclerView.ViewHolder(item) {

        /** The players of the audio files this row has shown, used again for the next message it shows. */
        private val audioRows = mutableListOf<AudioAttachmentView>()

        fun bind(messageAttachment: MessageAttachment, beginningOf: MessageGroup) {
            val message = messageAttachment.message
            val author = messageAttachment.author
            val isOwnMessage = contactUtils.isCurrentUser(message.contact)
            item.gravity = if (isOwnMessage) Gravity.END else Gravity.START
            if (channelType == ChannelType.GROUP && !isOwnMessage && author != null && beginningOf == MessageGroup.AuthorAndStatus) {
                authorView.text = author.displayName
                authorView.setTextColor(contactUtils.parseColorOrDefault(author.color))
                ViewUtils.showIf(authorView, true)
            } else {
                ViewUtils.showIf(authorView, false)
            }
            markwon.setMarkdown(textView, message.text ?: "")
            // The rendered text takes the touches on it for its links, so it starts the reply as the row does.
            val startReply = View.OnLongClickListener { replyListener.replyTo(MessageItem(message)); true }
            item.setOnLongClickListener(startReply)
            textView.setOnLongClickListener(startReply)
            attachmentsView.removeAllViews()
            var audioRowsShown = 0
            for (attachment in messageAttachment.attachments) {
                if (attachment.fileInfo?.startsWith("audio/") == true) {
                    val audioRow = audioRows.getOrNull(audioRowsShown)
                        ?: AudioAttachmentView(attachmentsView.context, fileTransferManager, lifecycleOwner, Dispatchers.Main).also { audioRows.add(it) }
                    audioRowsShown++
                    // The list draws no bubbles, so every player takes the colors of a left bubble.
                    audioRow.bind(MessageItem(message, attachment, BubbleSide.LEFT))
                    attachmentsView.addView(audioRow.view)
                    continue
                }
                val attachmentView = AttachmentInfoView(attachmentsView.context, null)
                attachmentView.attachment = attachment
                attachmentView.fileTransferStatus =
                    if (attachment.isDownloaded) FileTransferStatus.Downloaded else FileTransferStatus.NotDownloaded
                attachmentView.binding.primaryButton.setOnClickListener {
                    attachmentActions.downloadAttachment(attachment)
                    fileTransferManager.getTransferStatus(attachment).observe(lifecycleOwner) { status ->
                        attachmentView.fileTransferStatus = status
                    }
                }
                attachmentsView.addView(attachmentView)
            }
        }

        fun clear() {
            ViewUtils.showIf(authorView, false)
            textView.text = ""
            attachmentsView.removeAllViews()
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
