package dialog

/**
 * The texts of a confirmation dialog.
 */
data class AlertDialogModel(
    @JvmField val title: String,
    @JvmField val message: String,
    @JvmField val confirmText: String,
    @JvmField val cancelText: String
)
