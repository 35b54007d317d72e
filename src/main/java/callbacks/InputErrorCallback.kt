package callbacks

import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import databinding.ChangePasswordBinding
import databinding.LoginBinding

/**
 * Shows a form's input error: (true, message) puts the message on the form's last input field,
 * (false, _) clears it. kind names the call site; binding is the form it was made for.
 */
class InputErrorCallback(
    val kind: Int,
    private val binding: Any,
    private val fragment: Fragment
) : (Boolean, Int) -> Unit {

    override fun invoke(failed: Boolean, messageRes: Int) {
        val field: TextInputEditText = when (binding) {
            is ChangePasswordBinding -> binding.confirmPasswordInput
            is LoginBinding -> binding.passwordInput
            else -> return
        }
        field.error = if (failed && messageRes != 0) fragment.getString(messageRes) else null
    }
}
