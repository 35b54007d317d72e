/*
 * Binds a divider widget: spacing depends on whether the app type is homepage, and the optional
 * title shows only when the settings carry non-blank text.
 */
package app.widget

import com.quaranix.messenger.android.io.persistence.data.WidgetSettings.DividerWidgetSettings
import bindings.DividerWidgetBinding
import views.setSpacing
import views.toVisibility
import widget.feed.WidgetAppType
import widget.feed.WidgetViewHolder
import widgetmodel.WidgetItem

class DividerWidgetViewHolder(
        binding: DividerWidgetBinding,
        private val widgetAppType: WidgetAppType
) : WidgetViewHolder(binding) {

    override fun bind(widget: WidgetItem, position: Int) {
        with(widget.settings as DividerWidgetSettings) {
            (binding as DividerWidgetBinding).apply {
                if (widgetAppType != WidgetAppType.APP_TYPE_HOMEPAGE) {
                    root.setSpacing(16, 16)
                } else {
                    root.setSpacing(0, 0)
                }
                
                // Null, empty or whitespace-only text hides the title, but the text is still
                // assigned, so the view's content always matches the current item.
                title.visibility = (!text.isNullOrBlank()).toVisibility()
                title.text = text
            }
        }
    }

}
