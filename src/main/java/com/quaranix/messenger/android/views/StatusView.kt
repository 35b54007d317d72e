package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A one-line status of a screen, such as the progress of messages being sent; gone while it has no
 * message.
 */
class StatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    fun setMessage(message: String?) {
        text = message
        visibility = if (message.isNullOrEmpty()) GONE else VISIBLE
    }
}
