package poll

/**
 * Told when the user chooses or unchooses an answer of a poll widget; position is the widget's row
 * in the widget list, so the row can be updated with the poll's new state.
 */
interface OnPollVoteUpdateListener {

    fun onPollVote(pollId: String, optionId: String, selected: Boolean, position: Int)
}
