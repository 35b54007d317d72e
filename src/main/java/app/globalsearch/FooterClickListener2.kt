/*
 * Handles a click on a footer row of the grouped search results by asking the adapter's host to
 * select that footer's search type. The two public constructors differ only in argument order,
 * which picks the mode. Mode 0 casts the holder's item to a footer without checking it. Any other
 * mode checks the item's type first and ignores items that are not footers.
 */
package app.globalsearch

import android.view.View
import app.sender.FooterViewHolder
import com.quaranix.messenger.android.feature.globalsearch.model.GlobalSearchEntityUiModel

class FooterClickListener private constructor(
    private val mode: Int,
    private val adapter: GroupedResultAdapter,
    private val holder: FooterViewHolder
) : View.OnClickListener {

    constructor(adapter: GroupedResultAdapter, holder: FooterViewHolder) : this(0, adapter, holder)

    constructor(holder: FooterViewHolder, adapter: GroupedResultAdapter) : this(1, adapter, holder)

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val host = adapter.host
                val footer = holder.item as GlobalSearchEntityUiModel.Footer
                host.selectSearchType(footer)
            }
            else -> {
                // Only footers switch the selected search type
                val item = holder.item
                if (item is GlobalSearchEntityUiModel.Footer) {
                    adapter.host.selectSearchType(item)
                }
            }
        }
    }
}
