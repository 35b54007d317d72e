package app.timeline.details

/**
 * Where the details screen stands with the reactions of its item; NONE until a reaction is made.
 */
enum class ReactionState {
    NONE
}
