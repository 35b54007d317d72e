package app.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quaranix.bocconnect.engage.android.R

/**
 * The navigation actions of the login screen, as the onboarding graph declares them.
 */
class LoginFragmentDirections private constructor() {
    companion object {
        fun actionLoginFragmentToRestorePasswordFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loginFragment_to_restorePasswordFragment)
    }
}
