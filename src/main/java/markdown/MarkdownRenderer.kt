package markdown

import android.text.Spanned

import io.noties.markwon.Markwon

/**
 * Turns the markdown of posts and widgets into styled text for a TextView.
 */
class MarkdownRenderer(private val markwon: Markwon) {

    fun render(markdown: String): Spanned = markwon.toMarkdown(markdown)
}
