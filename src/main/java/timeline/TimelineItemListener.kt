package timeline

/**
 * Told when the user tapped the item a timeline row shows inside it (the shared item, the event).
 */
fun interface TimelineItemListener {
    fun onItemClicked(id: String)
}
