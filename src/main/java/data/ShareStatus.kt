package data

/**
 * The outcome of sharing an item: the message to show, and the error when sharing failed.
 */
data class ShareStatus(
    val message: String,
    val error: Throwable?
)
