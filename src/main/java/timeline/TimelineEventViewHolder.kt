package timeline

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.SwitchClickListener
import storage.TimelineItemEntry

/**
 * A timeline row showing an event; a tap opens the entry. itemListener opens the event.
 */
class TimelineEventViewHolder(
    itemView: View,
    val entryListener: TimelineEntryListener,
    val itemListener: TimelineItemListener,
) : RecyclerView.ViewHolder(itemView) {

    /** The entry shown, or null while the row is a placeholder. */
    var entry: TimelineItemEntry? = null

    fun bind(entry: TimelineItemEntry?) {
        this.entry = entry
        itemView.setOnClickListener(SwitchClickListener(13, entry, this))
    }
}
