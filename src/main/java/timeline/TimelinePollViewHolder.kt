package timeline

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.SwitchClickListener
import storage.TimelineItemEntry

/**
 * A timeline row showing a poll; a tap opens the entry.
 */
class TimelinePollViewHolder(
    itemView: View,
    val entryListener: TimelineEntryListener,
) : RecyclerView.ViewHolder(itemView) {

    /** The entry shown, or null while the row is a placeholder. */
    var entry: TimelineItemEntry? = null

    fun bind(entry: TimelineItemEntry?) {
        this.entry = entry
        itemView.setOnClickListener(SwitchClickListener(15, entry, this))
    }
}
