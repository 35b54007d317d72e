package app.dialog

import androidx.annotation.StringRes

/**
 * What a dialog shows, as string resources: its title, its message (data) and the texts of its
 * two buttons. A negativeButton of 0 means the dialog has only the positive button.
 */
data class DialogConfig(
    @StringRes val title: Int,
    @StringRes val data: Int,
    @StringRes val positiveButton: Int,
    @StringRes val negativeButton: Int
)
