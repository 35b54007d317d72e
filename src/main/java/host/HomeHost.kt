package host

/**
 * The screen that hosts the home tabs; a tab fragment uses it to adapt the shared toolbar and
 * bottom navigation to itself.
 */
interface HomeHost {

    fun setBackNavigationVisible(visible: Boolean)

    fun showBottomNavigation(show: Boolean)
}
