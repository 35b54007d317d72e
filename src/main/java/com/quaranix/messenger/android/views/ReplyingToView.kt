package com.quaranix.messenger.android.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.attachment.ViewUtils
import com.quaranix.bocconnect.engage.android.R

/**
 * The bar above the chat box that shows the message being replied to, with a button that drops
 * the reply.
 */
class ReplyingToView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val replyText = TextView(context).apply {
        maxLines = 2
        ellipsize = TextUtils.TruncateAt.END
        setTextColor(ContextCompat.getColor(context, R.color.n600))
    }

    private val removeButton = ImageButton(context).apply {
        setImageResource(R.drawable.ic_close_grey)
        setBackgroundResource(ViewUtils.selectableBackground(this))
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = ViewUtils.dpToPx(8)
        setPadding(padding, padding, padding, padding)
        addView(replyText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(removeButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setReplyingToText(text: String) {
        replyText.text = text
    }

    /** [handler] runs when the user drops the reply. */
    fun setRemoveReplyingToMessageClickHandler(handler: () -> Any?) {
        removeButton.setOnClickListener { handler() }
    }
}
