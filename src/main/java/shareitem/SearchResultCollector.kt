package shareitem

import com.quaranix.messenger.android.feature.home.timeline.shareitem.ShareItemViewModel
import entities.ShareTarget

/**
 * Shows the found recipients in the view model's list: a new search replaces the list, a further
 * page is added to it. Recipients picked before stay marked.
 */
internal fun searchResultCollector(
    newSearch: Boolean,
    viewModel: ShareItemViewModel,
): suspend (List<ShareTarget>) -> Unit = { found ->
    if (newSearch) viewModel.recipients.clear()
    found.mapTo(viewModel.recipients) { SelectableRecipient(it, it.id in viewModel.selectedRecipients) }
}
