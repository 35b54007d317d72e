package com.quaranix.messenger.android.io.persistence.data

/**
 * One slide of a teaser widget: a picture with a headline; url (absolute, or a path on the
 * backend) opens when the slide is tapped.
 */
data class TeaserSlide(
    val title: String?,
    val imageUrl: String?,
    val url: String?
)
