package routing

/**
 * Where a link leads: its url, opened by a LinkNavigator.
 */
class NavigationParams(
    val url: String
)
