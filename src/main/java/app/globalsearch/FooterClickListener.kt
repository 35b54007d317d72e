/*
 * Forwards a click on a global-search footer row to the GlobalSearchFragment reached through the
 * adapter's filterState, passing along the GlobalSearchFooter bound to that row.
 */
package app.globalsearch

import android.view.View
import app.searchmodel.GlobalSearchFooter
import app.sender.SearchItemBinding

class FooterClickListener(val host: SearchResultsAdapter, val state: SearchItemBinding, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Every kind value takes the same path. A filterState or entity of another type throws
        // ClassCastException when the row is clicked.
        when (kind) {
            0 -> {
                val f = host.filterState as GlobalSearchFragment
                val footer = state.entity as GlobalSearchFooter
                f.onFooterClick(footer)
            }
            else -> {
                val f = host.filterState as GlobalSearchFragment
                val footer = state.entity as GlobalSearchFooter
                f.onFooterClick(footer)
            }
        }
    }
}
