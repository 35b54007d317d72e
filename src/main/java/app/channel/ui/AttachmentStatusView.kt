package app.channel.ui

import filetransfer.FileTransferStatus

/**
 * A view that shows where the file of its attachment stands (not downloaded, loading, on the
 * device, failed).
 */
interface AttachmentStatusView {
    fun setFileTransferStatus(status: FileTransferStatus)
}
