package app.listing

import entities.ContactItem

/** Hears which contact the user picked from a list of suggestions. */
interface ContactSelectionListener {
    fun onContactSelected(contact: ContactItem)
}
