package preview

import com.quaranix.messenger.android.io.model.LinkPreviewResponse

/**
 * Receives taps on link previews.
 */
interface LinkPreviewListener {

    fun onLinkPreviewClick(linkPreview: LinkPreviewResponse)
}
