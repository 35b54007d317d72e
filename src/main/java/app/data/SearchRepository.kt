package app.data

import app.domain.UserRepository
import com.quaranix.messenger.android.feature.search.SearchDomain
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.SearchResultResponse
import com.quaranix.messenger.android.io.network.exceptions.CantAccessCommunitiesException
import com.quaranix.messenger.android.io.persistence.data.SearchFilter
import retrofit2.HttpException
import search.ContactSearchService

/**
 * Page and community search on the backend.
 */
class SearchRepository(val api: CoyoApiInterface) {

    /**
     * The components also hand over the user repository and message sender; the search runs on
     * api alone.
     */
    constructor(api: CoyoApiInterface, userRepository: UserRepository, messageSender: MessageSender) : this(api)

    /**
     * Chat participants: the users the backend's recipient search finds (type 0).
     */
    val contactSearchService = ContactSearchService { term -> api.searchRecipients(0, term) }

    /**
     * Conversations: the pages the backend's recipient search finds (type 1).
     */
    val conversationSearchService = ContactSearchService { term -> api.searchRecipients(1, term) }

    /**
     * The pages or communities matching term within the given filters; the "ALL" filter, like no
     * filter at all, leaves the search unnarrowed. A user the backend does not let see communities
     * gets [CantAccessCommunitiesException].
     */
    suspend fun search(domain: SearchDomain, term: String, filters: List<SearchFilter>): List<SearchResultResponse> {
        val filterIds = if (filters.any { it.id == "ALL" }) emptyList() else filters.map { it.id }
        return try {
            api.search(domain.key, term, filterIds)
        } catch (exception: HttpException) {
            if (domain == SearchDomain.COMMUNITY && exception.code() == 403) throw CantAccessCommunitiesException()
            throw exception
        }
    }
}
