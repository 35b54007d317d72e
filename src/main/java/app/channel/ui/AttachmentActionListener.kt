package app.channel.ui

import com.quaranix.messenger.android.io.persistence.data.Attachment

/** The chat screen as the message list sees it when an attachment action is picked. */
interface AttachmentActionListener {

    /** The user asked for the attachment's file on this device. */
    fun downloadAttachment(attachment: Attachment)
}
