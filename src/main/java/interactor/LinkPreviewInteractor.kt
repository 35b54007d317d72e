package interactor

import api.ApiResult
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.LinkPreviewResponse

/**
 * The link previews of a post being written. The create-post screen holds it for the links typed
 * into the text.
 */
class LinkPreviewInteractor(val api: CoyoApiInterface) {

    /** The previews of the links, each with its position among them. */
    suspend fun fetchLinkPreviews(links: List<String>): ApiResult<List<LinkPreviewResponse>> =
        ApiResult(api.getLinkPreviews(links))
}
