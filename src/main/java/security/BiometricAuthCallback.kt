package security

import androidx.biometric.BiometricPrompt
import com.quaranix.messenger.android.feature.settings.password.PasswordFragment

/**
 * Result of the lock screen's biometric prompt. The prompt reports on its background executor, so
 * each answer is handed to the fragment on the main thread.
 */
class BiometricAuthCallback(
    val fragment: PasswordFragment,
    val requireUnlock: Boolean,
    val disableBiometric: Boolean,
) : BiometricPrompt.AuthenticationCallback() {

    /**
     * Right after a new passcode was set, a success means the user takes biometric unlock.
     */
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        fragment.activity?.runOnUiThread {
            if (disableBiometric) {
                fragment.sharedPrefsStorage.biometricUnlock = true
            }
            fragment.finishUnlock(requireUnlock)
        }
    }

    /**
     * Lockouts and missing biometrics go to the blocked screen. A cancelled prompt right after a
     * new passcode was set turns biometric unlock off; on the unlock screen it leaves the passcode
     * input, unless biometric unlock is mandatory.
     */
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        fragment.activity?.runOnUiThread {
            when (errorCode) {
                BiometricPrompt.ERROR_LOCKOUT -> fragment.openBiometricBlocked(1)
                BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> fragment.openBiometricBlocked(2)
                BiometricPrompt.ERROR_NO_BIOMETRICS,
                BiometricPrompt.ERROR_HW_NOT_PRESENT,
                BiometricPrompt.ERROR_HW_UNAVAILABLE -> fragment.openBiometricBlocked(3)
                else -> if (disableBiometric) {
                    fragment.sharedPrefsStorage.biometricUnlock = false
                    fragment.finishUnlock(requireUnlock)
                } else if (fragment.sharedPrefsStorage.biometricUnlock) {
                    fragment.unlockWithBiometric()
                }
            }
        }
    }
}
