/*
 * Sets a headline widget's title from its settings text; both casts throw ClassCastException on
 * other types, and a null text shows an empty title.
 */
package app.widget

import androidx.viewbinding.ViewBinding
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings.HeadlineWidgetSettings
import bindings.HeadlineWidgetBinding
import widget.feed.WidgetViewHolder
import widgetmodel.WidgetItem

class HeadlineWidgetViewHolder(
        itemBinding: ViewBinding
) : WidgetViewHolder(itemBinding) {

    override fun bind(widget: WidgetItem, position: Int) {
        with(widget.settings as HeadlineWidgetSettings) {
            (binding as HeadlineWidgetBinding).title.text = text
        }
    }

}
