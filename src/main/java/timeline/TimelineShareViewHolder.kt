package timeline

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.SwitchClickListener
import storage.TimelineItemEntry

/**
 * A timeline row sharing another item; a tap opens the entry. itemListener opens the shared item.
 */
class TimelineShareViewHolder(
    itemView: View,
    val entryListener: TimelineEntryListener,
    val itemListener: TimelineItemListener,
) : RecyclerView.ViewHolder(itemView) {

    /** The entry shown, or null while the row is a placeholder. */
    var entry: TimelineItemEntry? = null

    fun bind(entry: TimelineItemEntry?) {
        this.entry = entry
        itemView.setOnClickListener(SwitchClickListener(10, entry, this))
    }
}
