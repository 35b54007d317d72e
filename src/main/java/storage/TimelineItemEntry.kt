package storage

import ag.Contact
import app.contacts.ListItem
import model.TimelineItem

/**
 * One row of a timeline list: the item and the stored contacts its text and its share mention,
 * one per mention in order (Contact.EMPTY where none is stored); null until they are resolved.
 */
class TimelineItemEntry(
    @JvmField val item: TimelineItem,
    @JvmField var creators: List<Contact>?,
) : ListItem() {
    /** The text translated into the user's content language; null until one arrived. */
    @JvmField
    var translation: String? = null

    override fun getKey(): Any = item.id
}
