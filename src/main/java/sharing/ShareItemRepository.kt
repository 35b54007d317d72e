package sharing

import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.send.ShareItemRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import shareui.ShareItemUiState

/**
 * Shareable posts, as the backend describes them for the share screen, and sharing them.
 */
class ShareItemRepository(private val apiInterface: CoyoApiInterface) {

    suspend fun getShareItem(postId: String, postType: String): ShareItemUiState =
        apiInterface.getShareItem(postType, postId)

    /**
     * Shares the post with the recipients, the message going along; emits whether the backend
     * took the share. A failed request counts as not taken.
     */
    fun shareItemFlow(
        message: String,
        token: String,
        postId: String,
        recipientIds: List<String>,
        postType: String
    ): Flow<Boolean> = flow {
        emit(apiInterface.shareItem(token, postType, postId, ShareItemRequest(recipientIds, message)).isSuccessful)
    }.catch { emit(false) }
}
