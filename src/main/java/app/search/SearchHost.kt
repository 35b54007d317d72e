package app.search

/**
 * The activity the page and community search screens live in. It leaves the search, or opens the
 * filter screen over the results.
 */
interface SearchHost {
    fun navigateBack()

    fun openFilters()
}
