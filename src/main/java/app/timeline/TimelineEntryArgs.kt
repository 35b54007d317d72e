package app.timeline

/**
 * What opening a timeline post needs: the post, its author and the workspace or page it was
 * posted in, where it has one.
 */
data class TimelineEntryArgs(
    val timelineItemId: String,
    val senderId: String?,
    val parentId: String?
)
