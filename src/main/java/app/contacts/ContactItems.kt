package app.contacts

import ag.Contact
import entities.ContactItem

fun toContactItem(contact: Contact): ContactItem = ContactItem(contact)
