package bd

/** Texts of a one-button alert dialog. */
data class AlertDialogData(
    val title: String,
    val message: String,
    val buttonText: String
)
