package options

/**
 * The timeline item whose options (copy link, edit, pin, share, ...) were opened.
 */
data class MoreOptionItem(val timelineItemId: String)
