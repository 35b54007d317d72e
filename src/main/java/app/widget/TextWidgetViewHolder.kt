/*
 * Renders a text widget's Markdown through MarkdownRenderer and makes this holder the link
 * listener, so taps on rendered links reach onLinkClick, which opens the URL with UrlNavigator.
 */
package app.widget

import androidx.core.content.ContextCompat
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings.TextWidgetSettings
import app.attachment.ViewUtils
import bindings.TextWidgetBinding
import widgetmodel.WidgetItem
import navigation.UrlNavigator
import widget.feed.WidgetViewHolder
import links.LinkClickListener
import markdown.MarkdownRenderer

/** WidgetViewHolder that renders Markdown text and handles link clicks. */
internal class TextWidgetViewHolder(
    binding: TextWidgetBinding,
    private val markwon: MarkdownRenderer,
    private val urlNavigator: UrlNavigator,
) : WidgetViewHolder(binding), LinkClickListener {

    override fun bind(widget: WidgetItem, n: Int) {
        val settings = widget.settings as TextWidgetSettings
        val b = binding as TextWidgetBinding
        b.widgetText.apply {
            // When markdown is null, the text is cleared so nothing from an earlier bind
            // remains.
            settings.markdown?.let {
                text = markwon.render(it)
                // Registering this holder as the listener routes link taps in the rendered text to
                // onLinkClick.
                ViewUtils.setLinkClickListener(this, null, this@TextWidgetViewHolder, b.root)
                // The link color is reapplied from action_color on every bind that has markdown.
                setLinkTextColor(ContextCompat.getColor(context, R.color.action_color))
            } ?: run { text = "" }
        }
    }

    override fun onLinkClick(url: String) {
        // The tapped URL is passed on as it is, with no checks here.
        urlNavigator.open(url)
    }
}
