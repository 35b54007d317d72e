package onboarding

import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel

/**
 * The backend took the new password: the stored session no longer has to change it, and the
 * form's error is cleared. kind names the call site.
 */
class PasswordChangedHandler(
    private val model: OnboardingViewModel,
    private val errorCallback: (Boolean, Int) -> Unit,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        model.sharedPrefsStorage.setPasswordChanged()
        errorCallback(false, 0)
    }
}
