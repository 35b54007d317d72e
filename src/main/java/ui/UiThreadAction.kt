package ui

import screens.LoadingStateFragment

/**
 * Applies a value to a screen on the UI thread; [kind] picks what the value changes.
 */
class UiThreadAction(
    private val value: Boolean,
    private val kind: Int,
    private val target: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            // The screen's loading indicator follows the value.
            5 -> (target as LoadingStateFragment).setLoading(value)
        }
    }
}
