/*
 * Handles taps on a news item row. Action 0 opens the item's post with the news list's source, and
 * any other action selects the item and reloads its reaction. Taps with no bound item do nothing,
 * and both branches cast the fragment's callback to NewsListFragment.
 */
package app.news

import android.view.View
import kotlinx.coroutines.launch
import navigation.openNewsItem

class NewsItemClickListener(
    val holder: NewsItemViewHolder,
    val fragment: NewsFragment,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val item = holder.item ?: return
        when (action) {
            0 -> {
                val subFragment = fragment.callback as NewsListFragment
                subFragment.T0().openNewsItem(item.post, source = subFragment.viewModel.source)
            }
            else -> {
                val callback = fragment.callback
                // A non-String id skips the update, and so does tapping the item that is already
                // selected.
                val itemId = item.post.id as? String
                val viewModel = (callback as NewsListFragment).viewModel
                // Only reload when another item gets selected
                if (itemId != null && viewModel.selectedId != itemId) {
                    viewModel.selectedId = itemId
                    viewModel.isLoading.j(true)
                    viewModel.launch { viewModel.updateReaction(itemId) }
                }
            }
        }
    }
}
