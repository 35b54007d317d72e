/*
 * Passes a string to ShareItemViewModel according to kind. Kind 0 stores it as the search term and
 * calls searchItems with 0 and true. Any other kind sets it as the avatar request, but only if it
 * is at most 500 characters long.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.quaranix.messenger.android.feature.home.timeline.shareitem.ShareItemViewModel
import kotlinx.coroutines.launch

class ShareItemCallback(val model: ShareItemViewModel, val kind: Int) : (String) -> Unit {
    override fun invoke(x: String) {
        when (kind) {
            0 -> {
                val term = x
                model.searchTerm.value = term
                model.viewModelScope.launch { model.searchItems(term, 0, true) }
            }
            else -> {
                val avatarUrl = x
                if (avatarUrl.length <= 500) {
                    model.avatarRequest.value = avatarUrl
                }
            }
        }
    }

}
