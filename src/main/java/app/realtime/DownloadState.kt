package app.realtime

/**
 * Where the download of an attachment's file stands.
 */
sealed interface DownloadState

/** The file was downloaded just now. */
object DownloadedState : DownloadState

/** The file was already on this device. */
object CachedState : DownloadState

/** What happened to the file after its download finished. */
enum class FinishedState : DownloadState {
    SAVED,
    OPENED,
}
