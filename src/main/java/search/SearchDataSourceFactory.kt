package search

import androidx.paging.DataSource
import androidx.paging.PositionalDataSource
import entities.ShareTarget
import errors.ViewModelErrorHandler
import kotlinx.coroutines.runBlocking

/**
 * The results of one search for term, leaving out the ids already taking part. A failed search
 * is handed to the error handler and shows no results.
 */
class SearchDataSourceFactory(
    private val searchTerm: String,
    private val searchService: ContactSearchService,
    private val excludedIds: List<String>,
    private val errorHandler: ViewModelErrorHandler,
) : DataSource.Factory<Int, ShareTarget>() {

    override fun create(): DataSource<Int, ShareTarget> = SearchDataSource()

    private inner class SearchDataSource : PositionalDataSource<ShareTarget>() {

        /**
         * The backend answers the whole search at once; paging serves it from here.
         */
        private val results: List<ShareTarget> by lazy {
            try {
                runBlocking { searchService.search(searchTerm) }.filter { it.id !in excludedIds }
            } catch (exception: Exception) {
                errorHandler.handle(exception)
                emptyList()
            }
        }

        override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<ShareTarget>) {
            val position = computeInitialLoadPosition(params, results.size)
            val size = computeInitialLoadSize(params, position, results.size)
            callback.onResult(results.subList(position, position + size), position, results.size)
        }

        override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<ShareTarget>) {
            val end = minOf(results.size, params.startPosition + params.loadSize)
            callback.onResult(results.subList(params.startPosition, end))
        }
    }
}
