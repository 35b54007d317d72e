package timeline

import storage.TimelineItemEntry

/**
 * Told when the user tapped a timeline row.
 */
fun interface TimelineEntryListener {
    fun onEntryClicked(entry: TimelineItemEntry)
}
