package model

/**
 * Names what a like, reaction or comment is attached to: the target's id and its type name.
 */
data class TargetKey(
    val id: String,
    val type: String
)
