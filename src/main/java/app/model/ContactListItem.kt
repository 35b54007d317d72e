package app.model

import app.contacts.ListItem
import entities.ContactItem

/**
 * A row of a contact list; rows of the same contact count as the same row.
 */
data class ContactListItem(val item: ContactItem) : ListItem() {
    override fun getKey(): Any = item.contact.id
}
