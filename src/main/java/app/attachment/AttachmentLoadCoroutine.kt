/*
 * Loads an attachment on the IO dispatcher, then subscribes the docs' status handler to that
 * attachment's transfer source so status changes reach the view.
 */
package app.attachment

import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.quaranix.messenger.android.views.AttachmentDocs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AttachmentLoadCoroutine(
    val docs: AttachmentDocs,
    val attachment: Attachment,
) {

    suspend fun run(lifecycleScope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            // withContext suspends until this load returns, so the subscription below starts only
            // afterwards and is skipped if the load throws.
            LoadAttachmentCoroutine(docs, attachment).run()
        }

        // Forward the transfer status of this attachment to the view
        docs.fileTransferManager.load(attachment)
            .let { source ->
                docs.transferStatus.n(source) { status ->
                    docs.onTransferStatusChanged(source, status)
                }
            }
    }
}
