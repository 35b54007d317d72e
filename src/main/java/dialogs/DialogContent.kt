package dialogs

/**
 * The texts of a two-button dialog, in the order they are destructured.
 */
data class DialogContent(
    val title: String,
    val message: String,
    val negativeButtonText: String,
    val positiveButtonText: String,
)
