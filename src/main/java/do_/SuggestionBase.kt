package do_

import android.content.Context
import android.text.Spanned
import android.view.View
import autocomplete.AutocompleteTextWatcher

/**
 * Base of the presenters that suggest completions for a query typed into a text field. A
 * presenter answers [onQuery] and gives the view that lists its suggestions; the text watcher it
 * is attached to is reachable through [popupHolder].
 */
abstract class SuggestionBase {
    lateinit var context: Context

    /** Set by the text watcher this presenter is attached to. */
    var popupHolder: PopupHolder? = null

    /** Hears of cursor moves in the text field: (text, old start, old end, new start, new end). */
    var onSelection: ((Spanned, Int, Int, Int, Int) -> Unit)? = null

    class PopupHolder(val controller: AutocompleteTextWatcher)

    /** A new query was typed. */
    open fun onQuery(query: CharSequence?) {
    }

    /** The view with the suggestions for the last query, or null when there is nothing to show. */
    open fun getView(): View? = null
}
