package m3

import com.quaranix.messenger.android.feature.globalsearch.model.GlobalSearchType

/**
 * The order of the global search's filter chips; caseId picks the ordering.
 */
class SearchFilterComparator(val caseId: Int) : Comparator<GlobalSearchType> {

    override fun compare(first: GlobalSearchType, second: GlobalSearchType): Int =
        when (caseId) {
            // The chips follow the order of the search types.
            else -> first.ordinal.compareTo(second.ordinal)
        }
}
