package app.channel.ui

/**
 * A message row with an image or video attachment; the transfer status of that file is forwarded
 * to its attachment view.
 */
interface MediaMessageViewHolder {
    val attachmentView: AttachmentStatusView
}
