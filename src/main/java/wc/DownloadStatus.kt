package wc

/**
 * Whether an attachment's file is on this device, so that it can be opened.
 */
enum class DownloadStatus {
    SUCCESS,
    NOT_DOWNLOADED,
}
