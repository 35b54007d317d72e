package security

/**
 * The step the app-lock screen is at. Declaration order matters: the lock screen shows its
 * forgot-password link for UNLOCK up to DISABLE_PASSWORD.
 */
enum class PasswordState {
    SET_PASSWORD,
    CONFIRM_PASSWORD,
    UNLOCK,
    DISABLE_PASSWORD,
    AUTH_BIOMETRIC,
}
