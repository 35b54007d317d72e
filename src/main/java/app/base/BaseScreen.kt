package app.base

/**
 * A screen that covers itself with a loading overlay while its work is running.
 */
interface BaseScreen {
    fun loadingIndicator(): LoadingOverlay
}
