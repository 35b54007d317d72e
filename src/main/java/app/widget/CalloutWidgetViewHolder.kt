/*
 * Binds a callout widget, whose settings text is rendered as Markdown by Markwon into a single
 * TextView. When the text is present, the holder applies spacing by app type, hands link handling
 * to setLinks with itself as the LinkClickListener, and picks a background and text colour from
 * the alert style. Link taps come back through onLinkClick and go to the UrlNavigator. Null text
 * clears both the text and the background.
 */
package app.widget

import androidx.core.content.ContextCompat
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings.CalloutWidgetSettings
import bindings.CalloutWidgetBinding
import io.noties.markwon.Markwon
import links.LinkClickListener
import navigation.UrlNavigator
import app.attachment.setupMentionText as setLinks
import views.setSpacing
import widget.feed.WidgetAppType
import widget.feed.WidgetViewHolder
import widgetmodel.WidgetItem

class CalloutWidgetViewHolder(
        binding: CalloutWidgetBinding,
        private val markwon: Markwon,
        private val urlNavigator: UrlNavigator,
        private val widgetAppType: WidgetAppType
) : WidgetViewHolder(binding), LinkClickListener {

    /**
     * Both `as` casts throw ClassCastException if the settings or the binding are of another
     * callout type.
     */
    override fun bind(widget: WidgetItem, position: Int) {
        with(widget.settings as CalloutWidgetSettings) {
            (binding as CalloutWidgetBinding).text.apply {
                val markwonText = this@with.text?.let { markwon.toMarkdown(it) }
                if (markwonText != null) {
                    text = markwonText

                    if (widgetAppType != WidgetAppType.APP_TYPE_HOMEPAGE) {
                        setSpacing(16, 16)
                    } else {
                        setSpacing(0, 0)
                    }
                    
                    // This holder is passed as the LinkClickListener, so that link handling has
                    // onLinkClick below to call.
                    setLinks(null, this@CalloutWidgetViewHolder, binding.root)
                    setLinkTextColor(ContextCompat.getColor(context, R.color.action_color))

                    // Any style not listed here leaves the current background and text colour in
                    // place.
                    when (style) {
                        ALERT_SUCCESS -> {
                            setBackgroundResource(R.drawable.callout_widget_succes_background)
                            setTextColor(ContextCompat.getColor(context, R.color.g500))
                        }
                        ALERT_INFO -> {
                            setBackgroundResource(R.drawable.callout_widget_info_background)
                            setTextColor(ContextCompat.getColor(context, R.color.b500))
                        }
                        ALERT_WARNING -> {
                            setBackgroundResource(R.drawable.callout_widget_warning_background)
                            setTextColor(ContextCompat.getColor(context, R.color.o500))
                        }
                        ALERT_ERROR -> {
                            setBackgroundResource(R.drawable.callout_widget_danger_background)
                            setTextColor(ContextCompat.getColor(context, R.color.b2600))
                        }
                        else -> {}
                    }
                } else {
                    // A background resource of 0 removes the background, so an empty callout does
                    // not show the style of the item this view last bound.
                    text = null
                    setBackgroundResource(0)
                }
            }
        }
    }

    /**
     * Links are opened without a pluginName, unlike the button widget.
     */
    override fun onLinkClick(url: String) {
        urlNavigator.openLink(url)
    }

}
