package onboarding

/**
 * Where the web login stands: the login page is shown, the session is being set up after the page
 * reported success, or the user is signed in.
 */
enum class OnboardingState {
    LOGIN,
    PROGRESS,
    LOGIN_SUCCEEDED
}
