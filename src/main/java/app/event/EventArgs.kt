package app.event

/**
 * What opening an event needs: the event, its host, its name for the title and the occurrence
 * date where a single date of a series is meant.
 */
data class EventArgs(
    val eventId: String,
    val senderId: String?,
    val name: String?,
    val date: String?
)
