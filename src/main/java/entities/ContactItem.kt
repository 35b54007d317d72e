package entities

import ag.Contact

/**
 * A contact as the contact lists show it.
 */
data class ContactItem(val contact: Contact) {
    val id: String
        get() = contact.id

    val displayName: String?
        get() = contact.displayName

    /**
     * The contact as stored in the database; with [countInteraction] the stored number of
     * interactions grows by one, so often picked contacts are suggested first.
     */
    fun convertToDb(countInteraction: Boolean): Contact = with(contact) {
        Contact(id, updatedId, firstName, lastName, displayName, active, follow, email, status, company, jobTitle,
            department, mobile, phone, location, website, languages, homeTown, skype, xing, linkedin, twitter,
            facebook, office, education, interests, projects, expertise, about, displayNameInitials, color, avatar,
            birthday, externalWorkspaceMember, slug, if (countInteraction) interactions + 1 else interactions,
            customProperties, cover, room, haiiloPronouns, hasMessagingPermission)
    }
}
