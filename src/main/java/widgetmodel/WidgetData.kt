package widgetmodel

/**
 * Data loaded for a widget beyond its settings, one subclass per kind of widget content.
 */
sealed class WidgetData {

    /** A preview image, e.g. a video widget's thumbnail. */
    data class Image(val url: String?) : WidgetData()

    /** A poll's options and whether the current user has voted already. */
    data class PollWidgetData(
        val pollId: String,
        val options: List<PollOption>,
        val hasVoted: Boolean
    ) : WidgetData()
}
