package interactor

import com.quaranix.messenger.android.io.api.CoyoApiInterface

/**
 * The link previews of a post being written. The create-post screen holds it for the links typed
 * into the text.
 */
class LinkPreviewInteractor(val api: CoyoApiInterface)
