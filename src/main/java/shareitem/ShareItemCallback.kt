/*
 * Serves ShareItemActivity as a zero-argument function whose result depends on mode. Mode 0
 * finishes the activity, mode 1 starts sharing the post with the chosen recipients in the view
 * model's scope, and any other value returns the activity's image loader.
 */
package shareitem

import androidx.lifecycle.viewModelScope
import com.quaranix.messenger.android.feature.home.timeline.shareitem.ShareItemActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** Action of ShareItemActivity: 0 closes it, 1 shares the item with the selected recipients, else returns the image loader. */
internal class ShareItemCallback(
    private val activity: ShareItemActivity,
    private val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> activity.finish()
            1 -> {
                val vm = activity.viewModel
                // When selectedRecipients is empty nothing is launched, and the call still returns
                // Unit.
                if (vm.selectedRecipients.isNotEmpty()) vm.viewModelScope.launch {
                    // The recipient IDs come from the recipients whose isSelected flag is true.
                    val selected = vm.recipients.filter { it.isSelected }.map { it.recipient.id }
                    val postId   = vm.shareablePostId
                    val postType = vm.shareablePostType
                    val token    = vm.session.csrfToken
                    val avatar   = vm.avatarRequest.value
                    // collectLatest drops handling of an older result when a newer one arrives.
                    // Each handled result clears the selection and the resolved recipient, and
                    // stores the outcome in isShared.
                    vm.shareItemRepository.shareItemFlow(avatar, token, postId, selected, postType)
                        .collectLatest { result ->
                            vm.selectedRecipients = emptySet()
                            vm.isShared = result
                            vm.resolvedRecipient = null
                        }
                }
                Unit
            }

            else -> activity.imageLoader
        }
    }
}
