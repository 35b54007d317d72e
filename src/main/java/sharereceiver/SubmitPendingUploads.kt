/*
 * Waits for every pending upload job to finish, then sends one Upload of the shared attachments to
 * each selected channel. It then clears the selection, navigates to the content's destination and
 * finishes the activity together with those below it that share its affinity.
 */
package sharereceiver

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll
import model.SharedContent
import model.Upload

suspend fun submitPendingUploads(
    pendingUploads: List<Deferred<*>>,
    presenter: ShareToChannelClickedHandler,
    data: SharedContent
) {
    pendingUploads.awaitAll()

    for (channelId in presenter.viewModel.selectedChannels.keys) {
        val request = Upload(
            channelId,
            null,
            data.attachments()
        )
        presenter.uploadRepository.upload(request)
    }

    // Cleared only after the loop has read every key, so each selected channel gets its upload
    // first.
    presenter.viewModel.selectedChannels.clear()

    val intent = data.content.destination()
    presenter.navigator.navigateTo(intent, true)
    presenter.activity.finishAffinity()
}
