package dialog

/**
 * The texts of a confirmation dialog.
 */
data class AlertDialogModel(
    val title: String,
    val message: String,
    val confirmText: String,
    val cancelText: String
)
