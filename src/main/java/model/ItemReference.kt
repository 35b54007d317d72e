package model

/**
 * Names the timeline item or story an action is meant for.
 */
data class ItemReference(val id: String)
