package watcher

import android.text.Editable
import android.text.TextWatcher
import com.quaranix.messenger.android.feature.settings.password.PasswordFragment
import security.PasswordComplexity

/**
 * Watches an input of the lock screen; kind 1 is the PIN input. A PIN is submitted as soon as all
 * of its digits are entered.
 */
class PasswordTextWatcher(val fragment: PasswordFragment, val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val length = if (fragment.getComplexity() == PasswordComplexity.LOW) 4 else 6
        if (s != null && s.length == length) {
            fragment.submitPassword()
        }
    }
}
