package app.timeline.createitem

import com.quaranix.messenger.android.io.model.LinkPreviewResponse

/**
 * The screen holding the text of a post being written, with the previews of the links in it.
 */
interface PostTextHolder {
    fun removeLinkPreview(linkPreview: LinkPreviewResponse)
}
