package navigation

/**
 * A navigation step a view model asks its screen to take.
 */
enum class NavigationEvent {
    FINISH
}
