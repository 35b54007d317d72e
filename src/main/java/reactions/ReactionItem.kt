package reactions

import app.contacts.ListItem

/**
 * One row of the reactions list: the stored reaction, keyed by the id of the sender who reacted.
 */
data class ReactionItem(val entry: LikeEntry) : ListItem() {
    override fun getKey(): Any = entry.id
}
