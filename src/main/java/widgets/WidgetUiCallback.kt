package widgets

/**
 * Lets a widget row finish its tap (stop its progress, re-enable its options) once the screen
 * has applied the widget's new state.
 */
fun interface WidgetUiCallback {

    operator fun invoke()
}
