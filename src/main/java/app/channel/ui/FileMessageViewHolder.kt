package app.channel.ui

/**
 * A message row with a file attachment; the transfer status of that file is forwarded to its
 * attachment view.
 */
interface FileMessageViewHolder {
    val attachmentView: AttachmentStatusView
}
