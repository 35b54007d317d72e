package app.onboarding

/**
 * The onboarding step the screen shows.
 */
enum class OnboardingScreenState {
    WELCOME,
    ENFORCE_PASSWORD_CHANGE,
    AUTH_SELECTION,
    WEB_LOGIN,
    ERROR
}
