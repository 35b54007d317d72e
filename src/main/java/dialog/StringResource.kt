package dialog

import androidx.annotation.StringRes

/**
 * A text of the app given by its string resource, translated when it is shown.
 */
data class StringResource(
    @StringRes val resId: Int
)
