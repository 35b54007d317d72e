package filetransfer

/** Where the file of an attachment stands between the server and this device. */
sealed class FileTransferStatus {
    /** Nothing is known about the file yet. */
    object Idle : FileTransferStatus()

    /** A transfer is queued and has not begun. */
    object Pending : FileTransferStatus()

    /** The file is being downloaded; [progress] in percent. */
    class Started(val progress: Int) : FileTransferStatus()

    /** The file is being uploaded; [progress] in percent. */
    class InProgress(val progress: Int) : FileTransferStatus()

    /** The upload has finished. */
    object Completed : FileTransferStatus()

    /** The file is on the server only. */
    object NotDownloaded : FileTransferStatus()

    /** The file is on this device. */
    object Downloaded : FileTransferStatus()

    /** The last transfer went wrong. */
    object Failed : FileTransferStatus()
}
