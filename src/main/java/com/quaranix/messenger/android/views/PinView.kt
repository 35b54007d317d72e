package com.quaranix.messenger.android.views

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Input for a numeric PIN of itemCount digits; it takes no more digits than that. With the
 * animation enabled, each new digit pops in.
 */
class PinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {

    private var animationEnable = false

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
    }

    fun setItemCount(count: Int) {
        filters = arrayOf(InputFilter.LengthFilter(count))
    }

    fun setAnimationEnable(enable: Boolean) {
        animationEnable = enable
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        if (animationEnable && lengthAfter > lengthBefore) {
            scaleX = POP_SCALE
            scaleY = POP_SCALE
            animate().scaleX(1f).scaleY(1f).setDuration(POP_MILLIS).start()
        }
    }

    private companion object {
        const val POP_SCALE = 1.1f
        const val POP_MILLIS = 150L
    }
}
