package app.attachment

import android.text.Spannable
import android.text.Spanned

/**
 * A mention query is an "@" at the start of the text or after whitespace, followed by the text up
 * to the cursor without whitespace. The query is marked with a [QuerySpan].
 */
class MentionAutocompletePolicy {

    /** Whether the cursor is in a query; marks it when so. */
    fun shouldShowPopup(text: Spannable, cursorPosition: Int): Boolean {
        val start = queryStart(text, cursorPosition) ?: return false
        onDismiss(text)
        text.setSpan(QuerySpan(), start, cursorPosition, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        return true
    }

    fun shouldDismissPopup(text: Spanned, cursorPosition: Int): Boolean = queryStart(text, cursorPosition) == null

    /** The marked query without its "@". */
    fun getQuery(text: Spannable): CharSequence {
        val span = text.getSpans(0, text.length, QuerySpan::class.java).firstOrNull() ?: return ""
        val start = text.getSpanStart(span)
        val end = text.getSpanEnd(span)
        return if (end > start) text.subSequence(start + 1, end) else ""
    }

    fun onDismiss(text: Spannable?) {
        text?.getSpans(0, text.length, QuerySpan::class.java)?.forEach { text.removeSpan(it) }
    }

    private fun queryStart(text: CharSequence, cursorPosition: Int): Int? {
        var index = minOf(cursorPosition, text.length) - 1
        while (index >= 0) {
            val character = text[index]
            if (character == '@') {
                return if (index == 0 || text[index - 1].isWhitespace()) index else null
            }
            if (character.isWhitespace()) {
                return null
            }
            index--
        }
        return null
    }
}
