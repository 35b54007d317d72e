package autocomplete

import android.text.Editable
import android.text.Selection
import android.text.SpanWatcher
import android.text.Spannable
import android.text.Spanned
import android.text.TextWatcher
import android.widget.EditText
import app.attachment.MentionAutocompletePolicy
import app.attachment.SuggestionCallbacks
import do_.SuggestionBase

/**
 * Watches a text field for a query (see [policy]) and shows the [presenter]'s suggestions for it
 * in [popup]. It is also a span over the whole text, so it hears of cursor moves.
 */
class AutocompleteTextWatcher : TextWatcher, SpanWatcher {
    /** The query the suggestions were last asked for; "null" when none is open. */
    var lastQuery: String = "null"
    var policy: MentionAutocompletePolicy? = null
    var presenter: SuggestionBase? = null
        set(value) {
            field = value
            value?.popupHolder = SuggestionBase.PopupHolder(this)
        }
    var callback: SuggestionCallbacks? = null
    lateinit var editText: EditText
    lateinit var popup: AutocompletePopup

    /** While set, text changes do not open, update or close the popup. */
    var suppressPopup = false

    fun isPopupShowing(): Boolean = popup.isShowing()

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(text: Editable) {
        val policy = policy ?: return
        if (suppressPopup) {
            return
        }
        if (policy.shouldShowPopup(text, editText.selectionEnd)) {
            val query = policy.getQuery(text).toString()
            if (query != lastQuery) {
                lastQuery = query
                showPopup(query)
            }
        } else if (isPopupShowing()) {
            popup.dismiss()
        }
    }

    private fun showPopup(query: CharSequence) {
        val presenter = presenter ?: return
        presenter.onQuery(query)
        val content = presenter.getView() ?: return
        val wasShowing = isPopupShowing()
        // A pick clears the popup's anchor as it closes it, so each offer hangs below the text field again.
        popup.anchor = editText
        popup.show(content)
        if (!wasShowing) {
            callback?.onPopupVisibilityChanged(true)
        }
    }

    /** The popup closed, by the user or by this watcher: the query is over. */
    fun onPopupDismissed() {
        lastQuery = "null"
        policy?.onDismiss(editText.text)
        callback?.onPopupVisibilityChanged(false)
    }

    /** The cursor moved to [selectionEnd]: the suggestions close once it leaves the query. */
    fun selectionChanged(spanned: Spanned, spansStart: Int, spansEnd: Int, selectionStart: Int, selectionEnd: Int) {
        if (isPopupShowing() && policy?.shouldDismissPopup(spanned, selectionEnd) == true) {
            popup.dismiss()
        }
    }

    override fun onSpanAdded(text: Spannable, what: Any, start: Int, end: Int) {
    }

    override fun onSpanRemoved(text: Spannable, what: Any, start: Int, end: Int) {
    }

    override fun onSpanChanged(text: Spannable, what: Any, ostart: Int, oend: Int, nstart: Int, nend: Int) {
        if (what === Selection.SELECTION_END) {
            presenter?.onSelection?.invoke(text, ostart, oend, nstart, nend)
        }
    }
}
