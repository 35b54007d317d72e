package search

import androidx.paging.PagedList
import entities.ShareTarget

/**
 * One kind of chat search on the backend: the recipients whose name matches a term.
 */
fun interface ContactSearchService {

    suspend fun search(term: String): List<ShareTarget>

    companion object {
        /**
         * Paging of every chat search's result list.
         */
        val PAGED_LIST_CONFIG: PagedList.Config = PagedList.Config.Builder()
            .setPageSize(20)
            .setEnablePlaceholders(false)
            .build()
    }
}
