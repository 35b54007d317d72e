/*
 * Binds a button widget item to its button view. Settings supply the label, the link and a style,
 * and the holder's app type decides the spacing. Each bind sets the label and spacing, picks a
 * background drawable and text colour from the style, and installs a click action that hands the
 * url and pluginName to the UrlNavigator.
 */
package app.widget

import androidx.core.content.ContextCompat
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings.ButtonWidgetSettings
import bindings.ButtonWidgetBinding
import navigation.UrlNavigator
import views.setOnClickAction
import views.setSpacing
import widget.feed.WidgetAppType
import widget.feed.WidgetViewHolder
import widgetmodel.WidgetItem

class ButtonWidgetViewHolder(
        binding: ButtonWidgetBinding,
        val urlNavigator: UrlNavigator,
        val domain: String,
        private val widgetAppType: WidgetAppType
) : WidgetViewHolder(binding) {

    /**
     * The caller must pass an item whose settings are ButtonWidgetSettings and a holder built with
     * a ButtonWidgetBinding; otherwise the `as` casts throw ClassCastException.
     */
    override fun bind(widget: WidgetItem, position: Int) {
        with(widget.settings as ButtonWidgetSettings) {
            (binding as ButtonWidgetBinding).apply {
                // The action reads url and pluginName from the settings of this bind, so a
                // recycled view opens the link of the item it currently shows.
                button.setOnClickAction {
                    urlNavigator.openLink(url, pluginName = pluginName)
                }

                (text ?: "").let {
                    button.text = it
                    
                    // Only the homepage app type gets zero spacing; every other app type gets 16
                    // on both sides.
                    if (widgetAppType != WidgetAppType.APP_TYPE_HOMEPAGE) {
                        button.setSpacing(16, 16)
                    } else {
                        button.setSpacing(0, 0)
                    }

                    // BTN_DEFAULT gets n600 text, and the other five listed styles get white text
                    // on their own drawable. Any other style leaves the button's current
                    // background and text colour unchanged.
                    when (style) {
                        ButtonStyle.BTN_DEFAULT -> {
                            button.setBackgroundResource(R.drawable.button_widget_default_background)
                            button.setTextColor(ContextCompat.getColor(button.context, R.color.n600))
                        }
                        ButtonStyle.BTN_PRIMARY -> {
                            button.setBackgroundResource(R.drawable.button_widget_primary_background)
                            button.setTextColor(ContextCompat.getColor(button.context, R.color.white))
                        }
                        ButtonStyle.BTN_INFO -> {
                            button.setBackgroundResource(R.drawable.button_widget_info_background)
                            button.setTextColor(ContextCompat.getColor(button.context, R.color.white))
                        }
                        ButtonStyle.BTN_SUCCESS -> {
                            button.setBackgroundResource(R.drawable.button_widget_succes_background)
                            button.setTextColor(ContextCompat.getColor(button.context, R.color.white))
                        }
                        ButtonStyle.BTN_WARNING -> {
                            button.setBackgroundResource(R.drawable.button_widget_warning_background)
                            button.setTextColor(ContextCompat.getColor(button.context, R.color.white))
                        }
                        ButtonStyle.BTN_DANGER -> {
                            button.setBackgroundResource(R.drawable.button_widget_danger_background)
                            button.setTextColor(ContextCompat.getColor(button.context, R.color.white))
                        }
                        else -> {}
                    }
                }
            }
        }
    }

}
