package app.data

import com.quaranix.messenger.android.feature.search.SearchDomain
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.SearchResultResponse
import com.quaranix.messenger.android.io.persistence.data.SearchFilter

/**
 * Page and community search on the backend.
 */
class SearchRepository(val api: CoyoApiInterface) {

    /**
     * The pages or communities matching term within the given filters; the "ALL" filter, like no
     * filter at all, leaves the search unnarrowed.
     */
    suspend fun search(domain: SearchDomain, term: String, filters: List<SearchFilter>): List<SearchResultResponse> {
        val filterIds = if (filters.any { it.id == "ALL" }) emptyList() else filters.map { it.id }
        return api.search(domain.key, term, filterIds)
    }
}
