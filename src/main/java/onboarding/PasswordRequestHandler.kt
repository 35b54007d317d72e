package onboarding

import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel

/**
 * The steps of a password change request after it was sent. kind 0 (answer) and 1 (failure) end
 * the loading state; kind 2 shows the failure, with the login error texts where one fits.
 */
class PasswordRequestHandler(
    private val model: OnboardingViewModel,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0, 1 -> model.loading.postValue(false)
            else -> if (result !is Throwable || !model.handleLoginError(result)) {
                model.errorMessage.postValue(R.string.auth_change_password_generic_error)
            }
        }
    }
}
