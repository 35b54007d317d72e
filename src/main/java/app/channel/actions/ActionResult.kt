package app.channel.actions

/**
 * Where an action on a channel (leaving it, deleting it) stands.
 */
enum class ActionResult {
    LOADING,
    SUCCESS,
    FAILURE
}
