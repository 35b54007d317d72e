package app.domain

import app.links.RequestExecutor
import com.quaranix.messenger.android.io.api.CoyoApiInterface

/**
 * Previews of the links in a message being written.
 */
class LinkPreviewInteractor(
    val requestExecutor: RequestExecutor,
    val apiInterface: CoyoApiInterface
)
