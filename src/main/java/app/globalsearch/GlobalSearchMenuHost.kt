package app.globalsearch

/**
 * The screen that owns the global search menu item; the item is shown once results are there.
 */
interface GlobalSearchMenuHost {

    fun showResults()
}
