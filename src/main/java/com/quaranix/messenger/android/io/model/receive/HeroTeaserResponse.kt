package com.quaranix.messenger.android.io.model.receive

/**
 * The hero teasers of a homepage. A topic without teasers comes as null.
 */
data class HeroTeaserResponse(val topic: Topic?) {

    /** topTeaser is shown before the others. */
    data class Topic(
        val topTeaser: HeroTeaserSlide?,
        val teasers: List<HeroTeaserSlide>?
    )
}
