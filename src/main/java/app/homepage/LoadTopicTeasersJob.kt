/*
 * Loads hero teasers for the current homepage and publishes them as one list, top teaser first,
 * then the topic's other teasers. Nothing is requested without a homepage id, and nothing is
 * published when the response is null.
 */
package app.homepage

import com.quaranix.messenger.android.feature.home.homepages.HomepageViewModel
import com.quaranix.messenger.android.io.model.receive.HeroTeaserSlide

class LoadTopicTeasersJob(private val homeModel: HomepageViewModel) {

    suspend fun load() {
        val viewModel = homeModel
        val it = viewModel.homepageId ?: return
        val heroTeaserResponse = viewModel.repository.getHeroTeasers(
            it
        )
        if (heroTeaserResponse != null) {
            // A response with no topic still publishes an empty list.
            val values = ArrayList<HeroTeaserSlide>()
            val topTeaser = heroTeaserResponse.topic?.topTeaser
            if (topTeaser != null) {
                values.add(topTeaser)
            }
            val teasers = heroTeaserResponse.topic?.teasers
            if (teasers != null) {
                values.addAll(teasers)
            }
            viewModel.heroTeasers.m(values)
        }
    }
}
