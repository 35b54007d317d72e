package interactor

import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.HomepageResponse

/**
 * The network's homepages.
 */
class HomepageInteractor(private val api: CoyoApiInterface) {

    suspend fun homepages(): List<HomepageResponse> = api.getHomepages()

    suspend fun homepage(slug: String): HomepageResponse = api.getHomepage(slug)
}
