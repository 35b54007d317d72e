package timeline

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.SwitchClickListener
import storage.TimelineItemEntry

/**
 * A timeline row showing an article; a tap opens the entry.
 */
class TimelineArticleViewHolder(
    itemView: View,
    val entryListener: TimelineEntryListener,
) : RecyclerView.ViewHolder(itemView) {

    /** The entry shown, or null while the row is a placeholder. */
    var entry: TimelineItemEntry? = null

    fun bind(entry: TimelineItemEntry?) {
        this.entry = entry
        itemView.setOnClickListener(SwitchClickListener(12, entry, this))
    }
}
