package app.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quaranix.bocconnect.engage.android.R

/**
 * The navigation actions of the change-password screen, as the onboarding graph declares them.
 */
class ChangePasswordFragmentDirections private constructor() {
    companion object {
        fun actionChangePasswordFragmentToHomeScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.action_changePasswordFragment_to_homeScreen)
    }
}
