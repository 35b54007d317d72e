package widgetmodel

import com.quaranix.messenger.android.io.persistence.data.WidgetSettings
import types.WidgetType

/**
 * One widget of a widget list: its settings as configured, and the data loaded for it (null until
 * loaded, or for widgets that show their settings only). A plugin widget carries its plugin in
 * content.
 */
data class WidgetItem(
    @JvmField val id: String,
    @JvmField val type: WidgetType,
    val settings: WidgetSettings,
    val data: WidgetData? = null,
    val content: Any? = null
)
