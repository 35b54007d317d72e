package yf

/**
 * An attachment as a download view shows it; [localPath] is where its file lies on this device, once downloaded.
 */
data class AttachmentItem(val localPath: String?)
