package editor

/**
 * Where the create-post screen stands: the user is still writing, the post was published, or
 * publishing it failed.
 */
enum class EditMode {
    EDITING,
    COMPLETED,
    FAILED
}
