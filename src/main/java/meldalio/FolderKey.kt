package meldalio

/**
 * A folder of a sender's documents; an empty parentId is the top level.
 */
data class FolderKey(
    val senderId: String,
    val parentId: String
)
