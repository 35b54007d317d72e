package app.contacts

import ag.Contact

/**
 * The members of a channel as they are known now, the signed-in user included.
 */
class ContactsUpdate(val members: List<Contact>)
