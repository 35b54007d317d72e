package widget.feed

import androidx.viewbinding.ViewBinding
import recycler.TimelineViewHolder
import widgetmodel.WidgetItem

/**
 * Base of the widget rows: holds the row's binding and shows one widget in it.
 */
abstract class WidgetViewHolder(open val binding: ViewBinding) : TimelineViewHolder(binding.root) {

    abstract fun bind(widget: WidgetItem, position: Int)

    /**
     * Called when the row is recycled, before it shows another widget.
     */
    open fun unbind() {
    }
}
