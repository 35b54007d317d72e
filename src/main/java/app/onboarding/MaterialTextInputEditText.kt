package app.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.ViewParent
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * A text field whose error shows in its TextInputLayout, below the field in the layout's error
 * style, instead of as the platform's popup; outside a TextInputLayout it falls back to the popup.
 */
class MaterialTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {

    override fun setError(error: CharSequence?) {
        val layout = enclosingLayout()
        if (layout != null) {
            layout.error = error
        } else {
            super.setError(error)
        }
    }

    override fun getError(): CharSequence? = enclosingLayout()?.error ?: super.getError()

    private fun enclosingLayout(): TextInputLayout? {
        var ancestor: ViewParent? = parent
        while (ancestor != null && ancestor !is TextInputLayout) {
            ancestor = ancestor.parent
        }
        return ancestor as TextInputLayout?
    }
}
