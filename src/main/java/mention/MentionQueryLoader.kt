/*
 * Runs the colleague search for one mention query after a 150 ms pause, during which a newer query
 * can cancel it. It then stores the paged result in the presenter and observes it, so pages reach
 * onQueryResults.
 */
package mention

import ag.Contact
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import kotlinx.coroutines.delay

class MentionQueryLoader(val owner: MentionPresenter, val query: CharSequence?) {
    suspend fun load() {
        delay(150)
        val queryStr = query?.toString() ?: ""
        val terms = queryStr.split(" ")
        val searchParts = terms.asSequence().map { escape(it) }.filter { it.isNotEmpty() }.toList()
        // The words "ann smith" give two conditions joined by AND, each bound to the escaped word
        // wrapped in % plus a backslash escape; an empty or blank query matches every row through
        // "1 = 1".
        var searchSpec = if (searchParts.isEmpty()) "1 = 1" else searchParts.joinToString(" AND ") { "search LIKE ? ESCAPE ?" }
        if ("".isNotBlank()) searchSpec = " AND " + searchSpec
        val factory = owner.contactDao.findContacts(searchSpec, "interactions DESC, ", *searchParts.flatMap { listOf("%$it%", "\\") }.toTypedArray()).map { it as Contact }
        val config = PagedList.Config.Builder().setPageSize(20).build()
        // Pages are fetched on the database executor and delivered on the main thread
        val pagedList = LivePagedListBuilder(factory, config).setFetchExecutor(owner.dbExecutor).build()
        owner.results = pagedList
        if (!pagedList.hasActiveObservers()) {
            pagedList.observe(owner.lifecycleOwner) { owner.onQueryResults(it) }
        }
    }
}
