/*
 * Keeps a preview field showing the typed domain with ".workspace.example" appended, or a hint
 * plus that suffix when the field is empty. The preview is hidden once the text contains a dot.
 * Example: "acme" shows "acme.workspace.example", while "acme.io" hides it.
 */
package app.onboarding

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.quaranix.bocconnect.engage.android.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class DomainSuffixWatcher : TextWatcher {
    /**
     * Both views must be assigned before the first text change, or onTextChanged throws on the
     * uninitialized property.
     */
    lateinit var domainSuffix: TextInputEditText
    lateinit var domainTextInputLayout: TextInputLayout

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        domainSuffix.isGone = s?.contains(".") ?: false
        domainTextInputLayout.isVisible = true

        domainSuffix.setText(
            if (s != null && s.isNotEmpty())
                "$s.workspace.example"
            else
                domainSuffix.resources.getString(R.string.auth_your_domain_hint) + ".workspace.example"
        )
    }

    override fun afterTextChanged(s: Editable?) {

    }

}
