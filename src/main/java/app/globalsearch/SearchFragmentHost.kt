package app.globalsearch

import com.quaranix.messenger.android.feature.globalsearch.model.GlobalSearchEntityUiModel

/**
 * The screen the global search results are shown in; result rows report their taps to it.
 */
interface SearchFragmentHost {

    /** Opens the screen of a tapped result. */
    fun handleEvent(event: GlobalSearchEntityUiModel)

    /** Narrows the search to the type of a tapped "show all" footer. */
    fun selectSearchType(type: GlobalSearchEntityUiModel.Footer)
}
