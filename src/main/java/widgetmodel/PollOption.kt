package widgetmodel

/**
 * One answer of a poll with the number of votes it has and whether the current user chose it.
 */
data class PollOption(
    val id: String,
    val answer: String,
    val votes: Int,
    val selected: Boolean
)
