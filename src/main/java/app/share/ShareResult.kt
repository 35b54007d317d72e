package app.share

/** How an attempt to hand an attachment's file to another app ended. */
enum class ShareResult {
    SHARED,
    NOT_DOWNLOADED
}
