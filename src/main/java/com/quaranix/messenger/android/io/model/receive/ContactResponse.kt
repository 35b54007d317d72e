package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import ag.Contact

/**
 * A colleague as the backend sends it, inside a channel's members or as a message's author.
 */
@Keep
data class ContactResponse(
    val id: String,
    val updatedId: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val displayName: String? = null,
    val active: Boolean = true,
    val follow: Boolean = false,
    val email: String? = null,
    val status: String? = null,
    val company: String? = null,
    val jobTitle: String? = null,
    val department: String? = null,
    val mobile: String? = null,
    val phone: String? = null,
    val location: String? = null,
    val website: String? = null,
    val languages: String? = null,
    val homeTown: String? = null,
    val skype: String? = null,
    val xing: String? = null,
    val linkedin: String? = null,
    val twitter: String? = null,
    val facebook: String? = null,
    val office: String? = null,
    val education: String? = null,
    val interests: String? = null,
    val projects: String? = null,
    val expertise: String? = null,
    val about: String? = null,
    val displayNameInitials: String? = null,
    val color: String? = null,
    val avatar: String? = null,
    val birthday: String? = null,
    val externalWorkspaceMember: Boolean = false,
    val slug: String? = null,
    val interactions: Long = 0L,
    val customProperties: Map<String, String>? = null,
    val cover: String? = null,
    val room: String? = null,
    val haiiloPronouns: String? = null,
    val hasMessagingPermission: Boolean = false
) {
    /**
     * The row to store for this colleague.
     */
    fun toContact(): Contact = Contact(
        id, updatedId, firstName, lastName, displayName, active, follow, email, status, company,
        jobTitle, department, mobile, phone, location, website, languages, homeTown, skype, xing,
        linkedin, twitter, facebook, office, education, interests, projects, expertise, about,
        displayNameInitials, color, avatar, birthday, externalWorkspaceMember, slug, interactions,
        customProperties, cover, room, haiiloPronouns, hasMessagingPermission
    )
}
