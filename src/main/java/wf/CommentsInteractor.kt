package wf

import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.send.ReportItemRequest
import retrofit2.Response

/**
 * What the user does with comments on the backend.
 */
class CommentsInteractor(private val apiInterface: CoyoApiInterface) {

    suspend fun reportComment(commentId: String, message: String, anonymous: Boolean): Response<Unit> =
        apiInterface.reportItem(ReportItemRequest(message, TargetTypeEnum.COMMENT, commentId, anonymous))
}
