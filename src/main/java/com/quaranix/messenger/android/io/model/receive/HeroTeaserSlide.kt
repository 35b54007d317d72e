package com.quaranix.messenger.android.io.model.receive

/**
 * One slide of a homepage's hero teaser: a picture with a headline, opening url when tapped.
 */
data class HeroTeaserSlide(
    val id: String,
    val title: String?,
    val subtitle: String?,
    val imageUrl: String?,
    val url: String?
)
