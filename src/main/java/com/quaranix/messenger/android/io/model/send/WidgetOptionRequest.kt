package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep

/**
 * Sets an option of an interactive widget: whether it is chosen, and the value entered for it,
 * if the option takes one.
 */
@Keep
data class WidgetOptionRequest(
    val selected: Boolean,
    val value: String? = null
)
