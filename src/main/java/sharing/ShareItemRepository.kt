package sharing

import com.quaranix.messenger.android.io.api.CoyoApiInterface
import shareui.ShareItemUiState

/**
 * Shareable posts, as the backend describes them for the share screen.
 */
class ShareItemRepository(private val apiInterface: CoyoApiInterface) {

    suspend fun getShareItem(postId: String, postType: String): ShareItemUiState =
        apiInterface.getShareItem(postType, postId)
}
