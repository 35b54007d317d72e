package app.onboarding

/**
 * Whether the screen has to send the user to update the app before going on.
 */
enum class TimelineScreenState {
    NONE,
    APP_UPDATE
}
