package app.attachment

/** Tells the screen when the suggestion popup opens. */
class SuggestionCallbacks(private val onPopupShown: () -> Unit) {

    fun onPopupVisibilityChanged(shown: Boolean) {
        if (shown) {
            onPopupShown()
        }
    }
}
