package search

import androidx.paging.PagedList
import sharing.Recipient

/**
 * One kind of chat search on the backend: the recipients whose name matches a term.
 */
fun interface ContactSearchService {

    suspend fun search(term: String): List<Recipient>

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
